// Stands in for the game's Material, with no members.
package unnamed;

public class Material
{
}

// Stands in for the game's TileEntityDispenser, with no members.
package unnamed;

public class TileEntityDispenser
{
}

// Stands in for the game's DamageSource, with no members.
package unnamed;

public class DamageSource
{
}

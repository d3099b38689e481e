// Stands in for the game's ItemStack, with no members.
package unnamed;

public class ItemStack
{
}

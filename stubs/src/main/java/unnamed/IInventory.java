// Stands in for the game's IInventory, with no members.
package unnamed;

public interface IInventory
{
}

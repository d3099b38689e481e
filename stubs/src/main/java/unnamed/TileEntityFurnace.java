// Stands in for the game's TileEntityFurnace, with no members.
package unnamed;

public class TileEntityFurnace
{
}

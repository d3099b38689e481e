// Stands in for the game's TileEntitySign, with no members.
package unnamed;

public class TileEntitySign
{
}

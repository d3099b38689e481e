// Stands in for the game's Block, with no members.
package unnamed;

public class Block
{
}

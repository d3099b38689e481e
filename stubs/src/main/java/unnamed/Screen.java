// Stands in for the game's Screen, with no members.
package unnamed;

public class Screen
{
}

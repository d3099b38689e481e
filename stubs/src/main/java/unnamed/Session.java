// Stands in for the game's Session, with no members.
package unnamed;

public class Session
{
}

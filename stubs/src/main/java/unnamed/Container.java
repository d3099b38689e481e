// Stands in for the game's Container: keeps only the window id.
package unnamed;

public class Container
{
    public int windowId;
}

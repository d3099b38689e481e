// Stands in for the game's Stat: keeps whether it is independent and its count.
package unnamed;

public class Stat
{
    public boolean independent;
    public int count;
}

// Stands in for the game's Keyboard: keeps which keys are down.
package unnamed;

public class Keyboard
{
    public boolean[] down = new boolean[256];

    public boolean isKeyDown(int key)
    {
        return down[key];
    }
}

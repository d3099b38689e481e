// Stands in for the game's GameSettings: keeps only the last key set down.
package unnamed;

public class GameSettings
{
    public int keyDown = -1;

    public void setKeyDown(int key)
    {
        keyDown = key;
    }
}

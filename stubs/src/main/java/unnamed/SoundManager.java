// Stands in for the game's SoundManager: prints each sound's name instead of playing it.
package unnamed;

public class SoundManager
{
    public void playSound(String name, float volume, float pitch)
    {
        System.out.println("sound " + name);
    }
}

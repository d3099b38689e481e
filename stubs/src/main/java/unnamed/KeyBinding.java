// Stands in for the game's KeyBinding: keeps only the key the player checks.
package unnamed;

public class KeyBinding
{
    public static int key;
}

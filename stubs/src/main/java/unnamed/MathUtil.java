// Stands in for the game's MathUtil: keeps floor and sqrt.
package unnamed;

public class MathUtil
{
    public static int floor(double d)
    {
        return (int)Math.floor(d);
    }

    public static float sqrt(double d)
    {
        return (float)Math.sqrt(d);
    }
}

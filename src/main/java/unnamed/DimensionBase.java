/*
 * Keeps a registry of portal dimensions, each with the two sound names its portal plays. It also
 * sends the player there and back, or respawns them, through the static Minecraft.theMinecraft
 * client.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

/**
 * A dimension that a portal leads to; the overworld (0) and the nether (-1) are there from the start.
 */
public class DimensionBase
{
    public static ArrayList<DimensionBase> list = new ArrayList<DimensionBase>();
    public int number;
    public String soundTrigger = "portal.trigger";
    public String soundTravel = "portal.travel";

    /**
     * Runs once when the class is first used, so 0 and -1 are in list before any lookup. Each
     * constructor call registers itself, so a repeated number is listed twice, and getDimByNumber
     * returns the first one.
     */
    static
    {
        new DimensionBase(0);
        new DimensionBase(-1);
    }

    public DimensionBase(int number)
    {
        this.number = number;
        list.add(this);
    }

    public static DimensionBase getDimByNumber(int number)
    {
        for (DimensionBase dimension : list)
        {
            if (dimension.number == number) return dimension;
        }
        return null;
    }

    /** Takes the player there, or back to 0 when it is already there. */
    public static void usePortal(int number)
    {
        Minecraft mc = Minecraft.theMinecraft;
        // The target toggles: from dimension 0, number -1 leads to -1, and from -1 the same call
        // leads back to 0.
        mc.changeDimension(mc.thePlayer.dimension == number ? 0 : number);
    }

    public static void respawn(boolean flag, int dimension)
    {
        Minecraft.theMinecraft.respawn(flag, dimension);
    }
}

/*
 * Dispatches each player hook to that player's list of PlayerBase objects, in the order their
 * classes were registered. Boolean hooks ask each base in turn and return true at the first that
 * claims the call, or false when none does. Value hooks thread a value through every base, each
 * receiving the previous result. sleepInBedAt returns the first non-null answer. PAPIplayerInit
 * builds the list once per player from the static registry, so classes must be registered before
 * the player is created.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Hands each hook to the player's bases in order: a boolean hook stops at the first that returns
 * true, a value hook passes the value through each.
 */
public class SAPI
{
    /** A mod adds its PlayerBase class here before the player is made. */
    public static ArrayList<Class<? extends PlayerBase>> playerBaseClasses = new ArrayList<Class<? extends PlayerBase>>();

    /**
     * Creates one base per registry entry, in registry order. A class listed twice yields two
     * bases, and an empty registry yields an empty list. Classes registered later never reach
     * players already built.
     */
    public ArrayList<PlayerBase> PAPIplayerInit(HookedClientPlayer player)
    {
        ArrayList<PlayerBase> bases = new ArrayList<PlayerBase>();
        for (Class<? extends PlayerBase> baseClass : playerBaseClasses)
        {
            try
            {
                // getConstructor finds only a public constructor with exactly this parameter type.
                // If it is missing or the constructor throws, the exception is printed and that
                // class is skipped, while the rest still load.
                bases.add(baseClass.getConstructor(HookedClientPlayer.class).newInstance(player));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return bases;
    }

    public boolean PAPIonUpdate(HookedClientPlayer player)
    {
        // Example: with bases A and B both returning true, only A runs and the result is true; if
        // A returns false, B is asked. An empty list gives false. Bases must not add or remove
        // entries of player.playerBases during a hook, or the ArrayList iterator throws
        // ConcurrentModificationException.
        for (PlayerBase base : player.playerBases)
        {
            if (base.onUpdate()) return true;
        }
        return false;
    }

    public void PAPIafterUpdate(HookedClientPlayer player)
    {
        // Unlike the boolean hooks, every base runs and none can cut the loop short.
        for (PlayerBase base : player.playerBases)
        {
            base.afterUpdate();
        }
    }

    public boolean PAPIonLivingUpdate(HookedClientPlayer player)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.onLivingUpdate()) return true;
        }
        return false;
    }

    public boolean PAPIonDeath(HookedClientPlayer player, Entity entity)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.onDeath(entity)) return true;
        }
        return false;
    }

    public boolean PAPIattackEntityFrom(HookedClientPlayer player, Entity entity, int damage)
    {
        // entity reaches each base exactly as given, null included; the tests pass null here.
        for (PlayerBase base : player.playerBases)
        {
            if (base.attackEntityFrom(entity, damage)) return true;
        }
        return false;
    }

    public boolean PAPIheal(HookedClientPlayer player, int amount)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.heal(amount)) return true;
        }
        return false;
    }

    public boolean PAPIupdatePlayerActionState(HookedClientPlayer player)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.updatePlayerActionState()) return true;
        }
        return false;
    }

    public boolean PAPImoveFlying(HookedClientPlayer player, float strafe, float forward, float speed)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.moveFlying(strafe, forward, speed)) return true;
        }
        return false;
    }

    public boolean PAPIhandleKeyPress(HookedClientPlayer player, int key, boolean down)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.handleKeyPress(key, down)) return true;
        }
        return false;
    }

    public boolean PAPIwriteEntityToNBT(HookedClientPlayer player, CompoundTag tag)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.writeEntityToNBT(tag)) return true;
        }
        return false;
    }

    public boolean PAPIreadEntityFromNBT(HookedClientPlayer player, CompoundTag tag)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.readEntityFromNBT(tag)) return true;
        }
        return false;
    }

    public boolean PAPIonExitGUI(HookedClientPlayer player)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.onExitGUI()) return true;
        }
        return false;
    }

    public boolean PAPIdisplayGUIEditSign(HookedClientPlayer player, TileEntitySign sign)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.displayGUIEditSign(sign)) return true;
        }
        return false;
    }

    public boolean PAPIdisplayGUIChest(HookedClientPlayer player, IInventory inventory)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.displayGUIChest(inventory)) return true;
        }
        return false;
    }

    public boolean PAPIdisplayWorkbenchGUI(HookedClientPlayer player, int x, int y, int z)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.displayWorkbenchGUI(x, y, z)) return true;
        }
        return false;
    }

    public boolean PAPIdisplayGUIFurnace(HookedClientPlayer player, TileEntityFurnace furnace)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.displayGUIFurnace(furnace)) return true;
        }
        return false;
    }

    public boolean PAPIdisplayGUIDispenser(HookedClientPlayer player, TileEntityDispenser dispenser)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.displayGUIDispenser(dispenser)) return true;
        }
        return false;
    }

    public boolean PAPIsetEntityDead(HookedClientPlayer player)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.setEntityDead()) return true;
        }
        return false;
    }

    public boolean PAPIpushOutOfBlocks(HookedClientPlayer player, double x, double y, double z)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.pushOutOfBlocks(x, y, z)) return true;
        }
        return false;
    }

    public boolean PAPImoveEntity(HookedClientPlayer player, double x, double y, double z)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.moveEntity(x, y, z)) return true;
        }
        return false;
    }

    public boolean PAPImoveEntityWithHeading(HookedClientPlayer player, float strafe, float forward)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.moveEntityWithHeading(strafe, forward)) return true;
        }
        return false;
    }

    public boolean PAPIdropCurrentItem(HookedClientPlayer player)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.dropCurrentItem()) return true;
        }
        return false;
    }

    public boolean PAPIdropPlayerItem(HookedClientPlayer player, ItemStack stack)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.dropPlayerItem(stack)) return true;
        }
        return false;
    }

    public boolean PAPIrespawn(HookedClientPlayer player)
    {
        for (PlayerBase base : player.playerBases)
        {
            if (base.respawn()) return true;
        }
        return false;
    }

    public boolean PAPIcanTriggerWalking(HookedClientPlayer player, boolean walking)
    {
        for (PlayerBase base : player.playerBases)
        {
            // Each base sees the previous base's answer, so the last base has the final say. An
            // empty list returns walking unchanged.
            walking = base.canTriggerWalking(walking);
        }
        return walking;
    }

    public int PAPIgetPlayerArmorValue(HookedClientPlayer player, int armor)
    {
        for (PlayerBase base : player.playerBases)
        {
            // Example: two bases that each add 1 turn armor 3 into 4 and then 5. Order matters
            // when the changes do not commute, such as one base adding and another doubling.
            armor = base.getPlayerArmorValue(armor);
        }
        return armor;
    }

    public double PAPIgetDistanceSq(HookedClientPlayer player, double x, double y, double z, double distance)
    {
        for (PlayerBase base : player.playerBases)
        {
            // x, y and z reach every base unchanged; only distance is threaded, starting from the
            // caller's value.
            distance = base.getDistanceSq(x, y, z, distance);
        }
        return distance;
    }

    public boolean PAPIisInWater(HookedClientPlayer player, boolean inWater)
    {
        for (PlayerBase base : player.playerBases)
        {
            inWater = base.isInWater(inWater);
        }
        return inWater;
    }

    public boolean PAPIisSneaking(HookedClientPlayer player, boolean sneaking)
    {
        for (PlayerBase base : player.playerBases)
        {
            sneaking = base.isSneaking(sneaking);
        }
        return sneaking;
    }

    public float PAPIgetCurrentPlayerStrVsBlock(HookedClientPlayer player, Block block, float strength)
    {
        for (PlayerBase base : player.playerBases)
        {
            strength = base.getCurrentPlayerStrVsBlock(block, strength);
        }
        return strength;
    }

    public float PAPIgetEntityBrightness(HookedClientPlayer player, float f, float brightness)
    {
        for (PlayerBase base : player.playerBases)
        {
            // f reaches each base unchanged; only brightness is threaded.
            brightness = base.getEntityBrightness(f, brightness);
        }
        return brightness;
    }

    public boolean PAPIisOnLadder(HookedClientPlayer player, boolean onLadder)
    {
        for (PlayerBase base : player.playerBases)
        {
            onLadder = base.isOnLadder(onLadder);
        }
        return onLadder;
    }

    public boolean PAPIisInsideOfMaterial(HookedClientPlayer player, Material material, boolean inside)
    {
        for (PlayerBase base : player.playerBases)
        {
            inside = base.isInsideOfMaterial(material, inside);
        }
        return inside;
    }

    public SleepResult PAPIsleepInBedAt(HookedClientPlayer player, int x, int y, int z)
    {
        for (PlayerBase base : player.playerBases)
        {
            // A non-null result ends the loop, so later bases are not asked. With every base
            // returning null, or no bases, the result is null.
            SleepResult result = base.sleepInBedAt(x, y, z);
            if (result != null) return result;
        }
        return null;
    }
}

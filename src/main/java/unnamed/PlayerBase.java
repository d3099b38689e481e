/*
 * Gives the neutral defaults for every per-player hook that SAPI dispatches. Boolean hooks return
 * false, meaning not handled, so later bases and the player's own behaviour still run. Value hooks
 * get the value computed so far and hand it back unchanged. sleepInBedAt returns null, meaning no
 * answer. A mod subclasses this and overrides only what it needs, and every hook left alone stays
 * neutral in the chain.
 */
package unnamed;

/**
 * One mod's hooks into one player; a mod overrides what it wants.
 */
public class PlayerBase
{
    public HookedClientPlayer player;

    /**
     * SAPI builds bases by reflection through exactly this public one-argument constructor. A
     * subclass that lacks it is skipped when the player is made, so subclasses must keep it.
     */
    public PlayerBase(HookedClientPlayer player)
    {
        this.player = player;
    }

    /**
     * Returning true here stops SAPI from asking later bases. The tests show that the player then
     * skips its own update, sending no packets.
     */
    public boolean onUpdate()
    {
        return false;
    }

    /**
     * Void, so a base cannot stop the others here. SAPI calls it on every base.
     */
    public void afterUpdate()
    {
    }

    public boolean onLivingUpdate()
    {
        return false;
    }

    public boolean onDeath(Entity entity)
    {
        return false;
    }

    public boolean attackEntityFrom(Entity entity, int damage)
    {
        return false;
    }

    public boolean heal(int amount)
    {
        return false;
    }

    public boolean updatePlayerActionState()
    {
        return false;
    }

    public boolean moveFlying(float strafe, float forward, float speed)
    {
        return false;
    }

    public boolean handleKeyPress(int key, boolean down)
    {
        return false;
    }

    public boolean writeEntityToNBT(CompoundTag tag)
    {
        return false;
    }

    public boolean readEntityFromNBT(CompoundTag tag)
    {
        return false;
    }

    public boolean onExitGUI()
    {
        return false;
    }

    public boolean displayGUIEditSign(TileEntitySign sign)
    {
        return false;
    }

    public boolean displayGUIChest(IInventory inventory)
    {
        return false;
    }

    public boolean displayWorkbenchGUI(int x, int y, int z)
    {
        return false;
    }

    public boolean displayGUIFurnace(TileEntityFurnace furnace)
    {
        return false;
    }

    public boolean displayGUIDispenser(TileEntityDispenser dispenser)
    {
        return false;
    }

    public boolean setEntityDead()
    {
        return false;
    }

    public boolean pushOutOfBlocks(double x, double y, double z)
    {
        return false;
    }

    public boolean moveEntity(double x, double y, double z)
    {
        return false;
    }

    public boolean moveEntityWithHeading(float strafe, float forward)
    {
        return false;
    }

    public boolean dropCurrentItem()
    {
        return false;
    }

    public boolean dropPlayerItem(ItemStack stack)
    {
        return false;
    }

    public boolean respawn()
    {
        return false;
    }

    /**
     * Value hooks must return the value they were given unless they mean to change it, because the
     * next base and the caller receive whatever is returned.
     */
    public boolean canTriggerWalking(boolean walking)
    {
        return walking;
    }

    public int getPlayerArmorValue(int armor)
    {
        return armor;
    }

    /**
     * distance is the squared distance computed so far, not recomputed from x, y and z here.
     */
    public double getDistanceSq(double x, double y, double z, double distance)
    {
        return distance;
    }

    public boolean isInWater(boolean inWater)
    {
        return inWater;
    }

    public boolean isSneaking(boolean sneaking)
    {
        return sneaking;
    }

    public float getCurrentPlayerStrVsBlock(Block block, float strength)
    {
        return strength;
    }

    public float getEntityBrightness(float f, float brightness)
    {
        return brightness;
    }

    public boolean isOnLadder(boolean onLadder)
    {
        return onLadder;
    }

    public boolean isInsideOfMaterial(Material material, boolean inside)
    {
        return inside;
    }

    /**
     * Null leaves the decision to later bases. When every base returns null, the tests show the
     * player's own sleep result, OK, is used.
     */
    public SleepResult sleepInBedAt(int x, int y, int z)
    {
        return null;
    }
}

// Stands in for the game's client player base class: the fields the player reads, and plain
// defaults for the methods it overrides.
package unnamed;

import net.minecraft.client.Minecraft;

public class LivingEntityBase extends EntityPickup
{
    public Minecraft mc;
    public MovementInput input = new MovementInput();
    public InventoryPlayer inventory = new InventoryPlayer();
    public Container container = new Container();
    public int health = 20;
    public boolean dead;
    public boolean sleeping;
    public boolean inWater;
    public boolean inLava;
    public boolean inPortal;
    public boolean isJumping;
    public float portalTime;
    public float prevPortalTime;
    public int timeUntilPortal;
    public float sneakAmount;
    public float bob;
    public float prevBob;
    public float tilt;
    public float moveStrafing;
    public float moveForward;
    public float moveVertical;
    public int interpSteps;
    public double targetX;
    public double targetY;
    public double targetZ;
    public double targetYaw;
    public double targetPitch;

    public LivingEntityBase(Minecraft minecraft, World world, Session session, int dimension)
    {
        super(world);
        mc = minecraft;
        this.dimension = dimension;
    }

    public void onUpdate()
    {
        ticksExisted++;
        onLivingUpdate();
    }

    public void onLivingUpdate()
    {
    }

    public void onDeath()
    {
        dead = true;
    }

    public void setHealth(int i)
    {
        health = i;
    }

    public void heal(int i)
    {
        // No cap at 20 and no dead check here, unlike the game, which clamps health.
        health += i;
    }

    public boolean attackEntityFrom(Entity entity, int i)
    {
        health -= i;
        return true;
    }

    public void onKillEntity(Entity entity)
    {
    }

    public void addStat(Stat stat, int i)
    {
        stat.count += i;
    }

    public void updateActionState()
    {
        moveStrafing = input.moveStrafe;
        moveForward = input.moveForward;
        isJumping = input.jump;
    }

    public void moveFlying(float strafe, float forward, float speed)
    {
        double yaw = Math.toRadians(rotationYaw);
        motionX += (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * speed;
        // No normalising of strafe and forward here; the game divides by their length, so
        // diagonals there are not faster.
        motionZ += (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * speed;
    }

    public void moveEntityWithHeading(float strafe, float forward)
    {
        moveFlying(strafe, forward, 0.1F);
        // No gravity or friction here, unlike the game's living entities.
        moveEntity(motionX, motionY, motionZ);
    }

    public void handleKeyPress(int key, boolean down)
    {
    }

    public void writeEntityToNBT(CompoundTag tag)
    {
        tag.put("Health", health);
    }

    public void readEntityFromNBT(CompoundTag tag)
    {
        // A missing Health key throws NullPointerException on unboxing here, where the game's tag
        // would give 0.
        health = (Integer)tag.get("Health");
    }

    public void closeScreen()
    {
        mc.displayGuiScreen(null);
    }

    public void displayGuiEditSign(TileEntitySign sign)
    {
        mc.displayGuiScreen(new Screen());
    }

    public void displayGuiChest(IInventory inventory)
    {
        mc.displayGuiScreen(new Screen());
    }

    public void displayWorkbench(int x, int y, int z)
    {
        mc.displayGuiScreen(new Screen());
    }

    public void displayGuiFurnace(TileEntityFurnace furnace)
    {
        mc.displayGuiScreen(new Screen());
    }

    public void displayGuiDispenser(TileEntityDispenser dispenser)
    {
        mc.displayGuiScreen(new Screen());
    }

    public float getStrVsBlock(Block block)
    {
        return 1F;
    }

    public float getBrightness(float f)
    {
        return 1F;
    }

    protected boolean pushOutOfBlocks(double x, double y, double z)
    {
        return false;
    }

    public SleepResult sleepInBedAt(int x, int y, int z)
    {
        sleeping = true;
        return SleepResult.OK;
    }

    public boolean isOnLadder()
    {
        return false;
    }

    public boolean isInsideOfMaterial(Material material)
    {
        return false;
    }

    public void dropCurrentItem()
    {
    }

    public void dropPlayerItem(ItemStack stack)
    {
    }

    public void mountEntity(Entity entity)
    {
        ridingEntity = entity;
    }

    public boolean isInLiquid()
    {
        return inWater || inLava;
    }

    public boolean isInLava()
    {
        return inLava;
    }

    public void jump()
    {
        motionY = 0.42D;
    }
}

/*
 * A client-side player entity that sends its state to the server through netHandler and lets a
 * per-player SAPI hook object override most behaviour before the superclass runs. Action hooks
 * return a boolean, where true means the hook handled the call and the default is skipped. Value
 * hooks receive the superclass's default result and return the value actually used. Each tick,
 * onUpdate runs the update hook, checks that the chunk is loaded, runs super.onUpdate, then calls
 * sendMotionUpdates. sendMotionUpdates compares position and rotation with the last values sent,
 * which are kept in the last* fields, and picks the smallest packet that carries the change.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class HookedClientPlayer extends LivingEntityBase
{
    /**
     * Every outgoing packet in this class, from movement to chat, death, windows and respawn, goes
     * through this handler.
     */
    public NetClientHandler netHandler;   
    /**
     * Counts sendMotionUpdates calls. The check uses the old value before incrementing, so with
     * values 0 through 20 resetState runs on every 21st call.
     */
    private int ticksSinceSync;
    /**
     * False until the first setHealth call, which writes health directly instead of going through
     * super.setHealth.
     */
    private boolean healthSet;
    /**
     * The last* fields hold the values last sent to the server, not last tick's values, and they
     * start at zero.
     */
    private double lastPosX;
    private double lastBoxMinY;
    private double lastPosY;
    private double lastPosZ;
    private float lastRotYaw;
    private float lastRotPitch;
    private boolean lastOnGround;
    private boolean lastSneaking;
    /**
     * Counts idle ticks in which onGround did not change. It climbs to 201 and is reset to 0 on
     * the next idle tick.
     */
    private int ticksSinceMove;
    public ArrayList<PlayerBase> playerBases;
    private SAPI sapi;
    /**
     * Dimension number handed to DimensionBase. It starts at -1, and only 0 turns off the portal
     * logic in onLivingUpdate.
     */
    public int portal;
    
    public HookedClientPlayer(Minecraft minecraft, World world, Session session, NetClientHandler netclienthandler)
    {
        super(minecraft, world, session, 0);
        ticksSinceSync = 0;
        healthSet = false;
        lastOnGround = false;
        lastSneaking = false;
        ticksSinceMove = 0;
        playerBases = new ArrayList<PlayerBase>();
        sapi = null;
        portal = -1;
        
        netHandler = netclienthandler;
        
        // sapi was set to null just above, so a new SAPI is always built here and each player gets
        // its own instance.
        if (sapi == null) sapi = new SAPI();
        // The init hook receives this while the constructor is still running, so it sees only the
        // fields assigned above, and its result replaces the empty list.
        playerBases = sapi.PAPIplayerInit(this);
    }   
    
    public void sendMotionUpdates()
    {
        if (ticksSinceSync++ == 20)
        {
            resetState();
            ticksSinceSync = 0;
        }
        // Goes through the isSneaking hook. A packet is sent only on a transition: action 1 when
        // sneaking starts and 2 when it stops.
        boolean sneaking = isSneaking();
        if (sneaking != lastSneaking)
        {
            if (sneaking)
            {
                netHandler.sendPacket(new PacketEntityAction(this, 1));
            }
            else
            {
                netHandler.sendPacket(new PacketEntityAction(this, 2));
            }
            lastSneaking = sneaking;
        }
        // Any nonzero difference from the last-sent value counts, so even a tiny drift triggers a
        // position packet.
        double dX = posX - lastPosX;
        double dMinY = boundingBox.minY - lastBoxMinY;
        double dY = posY - lastPosY;
        double dZ = posZ - lastPosZ;
        double dYaw = rotationYaw - lastRotYaw;
        double dPitch = rotationPitch - lastRotPitch;
        // Both minY and posY are compared because the position packets carry both values.
        boolean moved = (dMinY != 0D) || (dY != 0D) || (dX != 0D) || (dZ != 0D);
        boolean rotated = (dYaw != 0D) || (dPitch != 0D);
        // While riding, the position fields carry motionX and motionZ with -999 for both Y values,
        // and moved is cleared so the position baseline keeps its pre-ride values for the
        // comparison after dismounting.
        if (ridingEntity != null)
        {
            if (rotated)
            {
                netHandler.sendPacket(new PacketPlayerPosition(motionX, -999D, -999D, motionZ, onGround));
            }
            else
            {
                netHandler.sendPacket(new PacketPlayerPosLook(motionX, -999D, -999D, motionZ, rotationYaw, rotationPitch, onGround));
            }
            moved = false;
        }
        else if (moved && rotated)
        {
            netHandler.sendPacket(new PacketPlayerPosLook(posX, boundingBox.minY, posY, posZ, rotationYaw, rotationPitch, onGround));
            ticksSinceMove = 0;
        }
        else if (moved)
        {
            netHandler.sendPacket(new PacketPlayerPosition(posX, boundingBox.minY, posY, posZ, onGround));
            ticksSinceMove = 0;
        }
        else if (rotated)
        {
            netHandler.sendPacket(new PacketPlayerLook(rotationYaw, rotationPitch, onGround));
            ticksSinceMove = 0;
        }
        else
        {
            // Nothing changed, so only onGround is reported.
            netHandler.sendPacket(new PacketPlayerFlying(onGround));
            // A change in onGround, or going past 200 idle ticks, restarts the count.
            if ((lastOnGround == onGround) && (ticksSinceMove <= 200))
            {
                ticksSinceMove++;
            }
            else
            {
                ticksSinceMove = 0;
            }
        }
        
        // Only the values that were sent become the new baseline. While riding, moved is false, so
        // the position baseline stays as it was but rotation still updates.
        lastOnGround = onGround;
        if (moved)
        {
            lastPosX = posX;
            lastBoxMinY = boundingBox.minY;
            lastPosY = posY;
            lastPosZ = posZ;
        }
        if (rotated)
        {
            lastRotYaw = rotationYaw;
            lastRotPitch = rotationPitch;
        }
    }
    
    /**
     * Empty body; it is still called on every sync cycle and on respawn.
     */
    private void resetState()
    {
    }
    
    protected void applyDamage(DamageSource damageSource)
    {
    }
    
    public void sendChatMessage(String s)
    {
        // The text is sent as-is, and nothing is shown locally here.
        netHandler.sendPacket(new PacketChat(s));
    }
    
    @Override
    public void onDeath()
    {
        super.onDeath();
        // Runs after super.onDeath and sends client command 1.
        netHandler.sendPacket(new PacketClientCommand(this, 1));
    }
    
    protected void decreaseHealth(int i)
    {
        // No lower bound is applied, so health can go below zero.
        health -= i;
    }
    
    @Override
    public void setHealth(int i)
    {
        if (healthSet)
        {
            super.setHealth(i);
        }
        else
        {
            health = i;
            healthSet = true;
        }
    }
    
    @Override
    public void addStat(Stat statbase, int i)
    {
        if (statbase == null) return;
        // addStat passes on only independent stats and addStatQuiet only the others, so each
        // non-null stat reaches super.addStat through exactly one of the two.
        if (statbase.independent)
        {
            super.addStat(statbase, i);
        }
    }
    
    public void addStatQuiet(Stat statbase, int i)
    {
        if (statbase == null) return;
        if (!statbase.independent)
        {
            super.addStat(statbase, i);
        }
    }
    
    @Override
    public boolean attackEntityFrom(Entity entity, int i)
    {
        // The hook's result is ignored, and the method always reports false.
        sapi.PAPIattackEntityFrom(this, entity, i);
        return false;
    }
    
    @Override
    public void onKillEntity(Entity entityliving)
    {
        // True from the hook means the kill was handled, so the superclass is skipped.
        if (sapi.PAPIonDeath(this, entityliving)) return;
        super.onKillEntity(entityliving);
    }
    
    @Override
    public void updateActionState()
    {
        if (sapi.PAPIupdatePlayerActionState(this)) return;
        super.updateActionState();
    }
    
    @Override
    public void moveFlying(float f, float f1, float f2)
    {
        if (sapi.PAPImoveFlying(this, f, f1, f2)) return;
        super.moveFlying(f, f1, f2);
    }
    
    protected boolean canTriggerWalking()
    {
        // true is passed as the default, and the hook returns the final answer.
        return sapi.PAPIcanTriggerWalking(this, true);
    }
    
    @Override
    public void handleKeyPress(int i, boolean flag)
    {
        if (sapi.PAPIhandleKeyPress(this, i, flag)) return;
        super.handleKeyPress(i, flag);
    }
    
    @Override
    public void writeEntityToNBT(CompoundTag nbttagcompound)
    {
        if (sapi.PAPIwriteEntityToNBT(this, nbttagcompound)) return;
        super.writeEntityToNBT(nbttagcompound);
    }
    
    @Override
    public void readEntityFromNBT(CompoundTag nbttagcompound)
    {
        if (sapi.PAPIreadEntityFromNBT(this, nbttagcompound)) return;
        super.readEntityFromNBT(nbttagcompound);
    }
    
    @Override
    public void closeScreen()
    {
        // The close packet uses the container's window id, read before the cursor stack is cleared
        // and super.closeScreen runs.
        if (sapi.PAPIonExitGUI(this)) return;
        netHandler.sendPacket(new PacketCloseWindow(container.windowId));
        inventory.setItemStack(null);
        super.closeScreen();
    }
    
    @Override
    public void displayGuiEditSign(TileEntitySign tileentitysign)
    {
        if (sapi.PAPIdisplayGUIEditSign(this, tileentitysign)) return;
        super.displayGuiEditSign(tileentitysign);
    }
    
    @Override
    public void displayGuiChest(IInventory iinventory)
    {
        if (sapi.PAPIdisplayGUIChest(this, iinventory)) return;
        super.displayGuiChest(iinventory);
    }
    
    @Override
    public void displayWorkbench(int i, int j, int k)
    {
        if (sapi.PAPIdisplayWorkbenchGUI(this, i, j, k)) return;
        super.displayWorkbench(i, j, k);
    }
    
    @Override
    public void displayGuiFurnace(TileEntityFurnace tileentityfurnace)
    {
        if (sapi.PAPIdisplayGUIFurnace(this, tileentityfurnace)) return;
        super.displayGuiFurnace(tileentityfurnace);
    }
    
    @Override
    public void displayGuiDispenser(TileEntityDispenser tileentitydispenser)
    {
        if (sapi.PAPIdisplayGUIDispenser(this, tileentitydispenser)) return;
        super.displayGuiDispenser(tileentitydispenser);
    }
    
    public int getArmorValue()
    {
        // The inventory's total armor is the default, and the hook may change it.
        return sapi.PAPIgetPlayerArmorValue(this, inventory.getTotalArmorValue());
    }
    
    @Override
    public void setDead()
    {
        if (sapi.PAPIsetEntityDead(this)) return;
        super.setDead();
    }
    
    @Override
    public double getDistanceSq(double d, double d1, double d2)
    {
        // The superclass computes the distance first, and the hook returns the value used.
        return sapi.PAPIgetDistanceSq(this, d, d1, d2, super.getDistanceSq(d, d1, d2));
    }
    
    public boolean isInWater()
    {
        return sapi.PAPIisInWater(this, inWater);
    }
    
    public boolean isSneaking()
    {
        // By default the player sneaks when the sneak input is held and the player is not
        // sleeping.
        return sapi.PAPIisSneaking(this, input.sneak && !sleeping);
    }
    
    @Override
    public float getStrVsBlock(Block block)
    {
        return sapi.PAPIgetCurrentPlayerStrVsBlock(this, block, super.getStrVsBlock(block));
    }
    
    @Override
    public void heal(int i)
    {
        // Healing goes only through the hook, so nothing is added to health unless the hook does
        // it.
        sapi.PAPIheal(this, i);
    }
    
    @Override
    protected boolean pushOutOfBlocks(double d, double d1, double d2)
    {
        // If the hook handles the push, false is returned and the superclass push is skipped.
        if (sapi.PAPIpushOutOfBlocks(this, d, d1, d2)) return false;
        return super.pushOutOfBlocks(d, d1, d2);
    }
    
    @Override
    public SleepResult sleepInBedAt(int i, int j, int k)
    {
        SleepResult enumstatus = sapi.PAPIsleepInBedAt(this, i, j, k);
        // A null result means the hook did not decide, so the superclass result is used.
        if (enumstatus != null) return enumstatus;
        return super.sleepInBedAt(i, j, k);
    }
    
    @Override
    public float getBrightness(float f)
    {
        return sapi.PAPIgetEntityBrightness(this, f, super.getBrightness(f));
    }
    
    @Override
    public void moveEntity(double d, double d1, double d2)
    {
        if (sapi.PAPImoveEntity(this, d, d1, d2)) return;
        super.moveEntity(d, d1, d2);
    }
    
    @Override
    public void onUpdate()
    {
        // A true return from the hook skips the chunk check, super.onUpdate and sendMotionUpdates.
        // PAPIafterUpdate runs after the tick on both paths.
        if (!sapi.PAPIonUpdate(this))
        {
        // Checks the column containing floor(posX), floor(posZ) at height 64.
        if (!worldObj.isLoaded(MathUtil.floor(posX), 64, MathUtil.floor(posZ)))
        {
            // This early return also skips PAPIafterUpdate, so the after hook runs only when the
            // chunk check passes or the update hook takes over.
            return;
        }
        super.onUpdate();
        sendMotionUpdates();
        }
        sapi.PAPIafterUpdate(this);
    }
    
    @Override
    public void moveEntityWithHeading(float f, float f1)
    {
        if (sapi.PAPImoveEntityWithHeading(this, f, f1)) return;
        super.moveEntityWithHeading(f, f1);
    }
    
    @Override
    public boolean isOnLadder()
    {
        return sapi.PAPIisOnLadder(this, super.isOnLadder());
    }
    
    @Override
    public boolean isInsideOfMaterial(Material material)
    {
        return sapi.PAPIisInsideOfMaterial(this, material, super.isInsideOfMaterial(material));
    }
    
    @Override
    public void dropCurrentItem()
    {
        if (sapi.PAPIdropCurrentItem(this)) return;
        // Instead of dropping locally through super, this sends a digging packet with action 4 and
        // zero coordinates.
        netHandler.sendPacket(new PacketPlayerDigging(4, 0, 0, 0, 0));
    }
    
    @Override
    public void dropPlayerItem(ItemStack itemstack)
    {
        if (sapi.PAPIdropPlayerItem(this, itemstack)) return;
        super.dropPlayerItem(itemstack);
    }

    public void onLivingUpdate()
    {
        // If the hook does not handle the call, this body runs in full and super.onLivingUpdate is
        // never called.
        if (sapi.PAPIonLivingUpdate(this)) return;
        
        if(!mc.keyboard.isKeyDown(KeyBinding.key))
        {
            mc.gameSettings.setKeyDown(KeyBinding.key);
        }

            
        // The previous value is saved before portalTime changes so the two can be interpolated.
        prevPortalTime = portalTime;
        // The dimension is looked up for any nonzero value, including the starting -1.
        if(portal != 0)
        {
            DimensionBase dimension = DimensionBase.getDimByNumber(portal);
		if (inPortal)
		{
			if (!worldObj.isRemote && ridingEntity != null)
			{
				mountEntity(null);
			}

			if (mc.currentScreen != null)
			{
				mc.displayGuiScreen(null);
			}

			// The trigger sound plays only on the tick when portalTime is exactly zero, which is
			// the first tick of entry.
			if (portalTime == 0.0F)
			{
                mc.soundManager.playSound(dimension.soundTrigger, 1.0F, rand.nextFloat() * 0.4F + 0.8F);
			}

			// Rising 0.0125 per tick, portalTime goes from 0 to 1.0 in 80 ticks inside the portal.
			portalTime += 0.0125F;

			if (portalTime >= 1.0F)
			{
				portalTime = 1.0F;

				if (!worldObj.isRemote)
				{
					// Sets a 10-tick cooldown, which is counted down below.
					timeUntilPortal = 10;
                    mc.soundManager.playSound(dimension.soundTravel, 1.0F, rand.nextFloat() * 0.4F + 0.8F);
                    DimensionBase.usePortal(portal);
				}
			}

			// inPortal is cleared every tick, so it has to be set again each tick for the timer to
			// keep rising. Otherwise the else branch lowers it by 0.05 per tick, taking about 20
			// ticks to go from 1.0 to 0.
			inPortal = false;
		}
		else
		{
			if (portalTime > 0.0F)
			{
				portalTime -= 0.05F;
			}

			if (portalTime < 0.0F)
			{
				portalTime = 0.0F;
			}
		}
        }
		// The cooldown counts down even when portal is 0.
		if (timeUntilPortal > 0)
		{
			timeUntilPortal--;
		}

        input.updatePlayerMovement(this);
        if (input.sneak && sneakAmount < 0.2F)
        {
            sneakAmount = 0.2F;
        }
        // Pushes out at the four corners, each 0.35 of the width from the centre and half a block
        // above the feet.
        pushOutOfBlocks(posX - width * 0.35D, boundingBox.minY + 0.5D, posZ + width * 0.35D);
        pushOutOfBlocks(posX - width * 0.35D, boundingBox.minY + 0.5D, posZ - width * 0.35D);
        pushOutOfBlocks(posX + width * 0.35D, boundingBox.minY + 0.5D, posZ - width * 0.35D);
        pushOutOfBlocks(posX + width * 0.35D, boundingBox.minY + 0.5D, posZ + width * 0.35D);
        // Regeneration runs only at difficulty 0 with health below 20, and it goes through heal,
        // which defers to the hook.
        if (worldObj.difficulty == 0 && health < 20 && ticksExisted % 20 * 12 == 0)
        {
            heal(1);
        }
        inventory.updateInventory();
        prevBob = bob;
        // Each tick moves 1/interpSteps of the remaining distance, so the motion is linear.
        // Example: 8 units with 4 steps moves 2, then the remaining 6 over 3 steps moves 2 each
        // time.
        if (interpSteps > 0)
        {
            double x = posX + (targetX - posX) / interpSteps;
            double y = posY + (targetY - posY) / interpSteps;
            double z = posZ + (targetZ - posZ) / interpSteps;
            double yawDiff;
            // Wraps the difference into the range from -180 to 180 so the turn takes the short
            // way. Example: target 170 and current -170 give 340, which wraps to -20.
            for (yawDiff = targetYaw - rotationYaw; yawDiff < -180D; yawDiff += 360D) { }
            for (; yawDiff >= 180D; yawDiff -= 360D) { }
            rotationYaw += yawDiff / interpSteps;
            rotationPitch += (targetPitch - rotationPitch) / interpSteps;
            interpSteps--;
            setPosition(x, y, z);
            setRotation(rotationYaw, rotationPitch);
            // If the new box overlaps others, y is raised so the feet rest on the highest top
            // among them. Because topY starts at 0, tops below zero are ignored.
            List list2 = worldObj.getCollidingEntities(this, boundingBox.contract(0.03125D, 0.0D, 0.03125D));
            if (list2.size() > 0)
            {
                double topY = 0.0D;
                for (int k = 0; k < list2.size(); k++)
                {
                    AxisAlignedBB axisalignedbb = (AxisAlignedBB)list2.get(k);
                    if (axisalignedbb.maxY > topY)
                    {
                        topY = axisalignedbb.maxY;
                    }
                }

                y += topY - boundingBox.minY;
                setPosition(x, y, z);
            }
        }
        // In liquid, all movement input is cleared. Otherwise, unless the player is dead, the
        // action-state hook chain decides the input.
        if (isInLiquid())
        {
            isJumping = false;
            moveStrafing = 0.0F;
            moveForward = 0.0F;
            moveVertical = 0.0F;
        }
        else if (!dead)
        {
            updateActionState();
        }
        boolean water = isInWater();
        boolean lava = isInLava();
        // Holding jump in water or lava adds 0.04 upward each tick, while on the ground it
        // performs a normal jump.
        if (isJumping)
        {
            if (water)
            {
                motionY += 0.04F;
            }
            else if (lava)
            {
                motionY += 0.04F;
            }
            else if (onGround)
            {
                jump();
            }
        }
        // Damps the input each tick before it is applied as movement.
        moveStrafing *= 0.98F;
        moveForward *= 0.98F;
        moveVertical *= 0.9F;
        moveEntityWithHeading(moveStrafing, moveForward);
        // Lets pushable entities within 0.2 horizontally react to collision with this player.
        List list = worldObj.getNearbyEntities(this, boundingBox.expand(0.2F, 0.0D, 0.2F));
        if (list != null && list.size() > 0)
        {
            for (int l = 0; l < list.size(); l++)
            {
                Entity entity = (Entity)list.get(l);
                if (entity.canBePushed())
                {
                    entity.applyEntityCollision(this);
                }
            }
        }
        // Bob follows horizontal speed capped at 0.1 and is zero when airborne or dead. Tilt comes
        // from vertical motion and is zero on the ground or when dead. Both ease toward their
        // targets, by 0.4 and 0.8 of the gap.
        float targetBob = MathUtil.sqrt(motionX * motionX + motionZ * motionZ);
        float targetTilt = (float)Math.atan(-motionY * 0.2F) * 15F;
        if (targetBob > 0.1F)
        {
            targetBob = 0.1F;
        }
        if (!onGround || health <= 0)
        {
            targetBob = 0.0F;
        }
        if (onGround || health <= 0)
        {
            targetTilt = 0.0F;
        }
        bob += (targetBob - bob) * 0.4F;        
        tilt += (targetTilt - tilt) * 0.8F;
        if (health > 0)
        {
            // Only while alive: entities within 1 block horizontally that are not removed are
            // passed to EntityPickup's collision method, invoked reflectively on this player.
            List list1 = worldObj.getNearbyEntities(this, boundingBox.expand(1.0D, 0.0D, 1.0D));
            if (list1 != null)
            {
                for (int j1 = 0; j1 < list1.size(); j1++)
                {
                    Entity entity1 = (Entity)list1.get(j1);
                    if (!entity1.removed)
                    {
                        Method m = null;
                        // Looks up the collision method by its obfuscated name first, then by its readable name
                        try
                        {
                            // The lookup is repeated for every entity on every tick.
                            m = EntityPickup.class.getDeclaredMethod("j", Entity.class);
                        }
                        catch(Exception e)
                        {
                            try
                            {
                                m = EntityPickup.class.getDeclaredMethod("collideWithPlayer", Entity.class);
                            }
                            catch(Exception e2)
                            {
                                e2.printStackTrace();
                            }
                        }
                        m.setAccessible(true);
                        try
                        {
                            // An exception from the call is printed, and the loop continues with
                            // the next entity.
                            m.invoke(this, entity1);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }
    
    public void respawn()
    {
        // Unless the hook handles respawn, the state reset runs first, then the respawn packet
        // with the dimension cast to a byte, then DimensionBase.respawn.
        if (sapi.PAPIrespawn(this)) return;
        resetState();
        netHandler.sendPacket(new PacketRespawn((byte)dimension));
        DimensionBase.respawn(false, 0);
    }
    
}

// Stands in for the game's Entity: position, motion, rotation and box, with plain movement.
package unnamed;

import java.util.Random;

public class Entity
{
    private static int nextEntityId;
    public int entityId = nextEntityId++;
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public float width = 0.6F;
    public float height = 1.8F;
    public AxisAlignedBB boundingBox;
    public boolean onGround;
    public boolean removed;
    public Entity ridingEntity;
    public int ticksExisted;
    public int dimension;
    public Random rand = new Random();

    public Entity(World world)
    {
        worldObj = world;
        setPosition(0D, 0D, 0D);
    }

    public void setPosition(double x, double y, double z)
    {
        posX = x;
        posY = y;
        posZ = z;
        boundingBox = new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public void setRotation(float yaw, float pitch)
    {
        rotationYaw = yaw;
        rotationPitch = pitch;
    }

    /**
     * No collision here; the game's Entity clips the move against block boxes.
     */
    public void moveEntity(double x, double y, double z)
    {
        setPosition(posX + x, posY + y, posZ + z);
    }

    public double getDistanceSq(double x, double y, double z)
    {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }

    public void setDead()
    {
        removed = true;
    }

    public boolean canBePushed()
    {
        return false;
    }

    /**
     * Empty here; the game's version pushes both entities apart.
     */
    public void applyEntityCollision(Entity entity)
    {
    }

    public void onCollideWithPlayer(EntityPickup player)
    {
    }
}

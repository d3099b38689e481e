// Stands in for the game's PacketPlayerPosLook, keeping its values.
package unnamed;

public class PacketPlayerPosLook extends Packet
{
    public PacketPlayerPosLook(double x, double minY, double y, double z, float yaw, float pitch, boolean onGround)
    {
        super(x, minY, y, z, yaw, pitch, onGround);
    }
}

// Stands in for the game's PacketPlayerLook, keeping its values.
package unnamed;

public class PacketPlayerLook extends Packet
{
    public PacketPlayerLook(float yaw, float pitch, boolean onGround)
    {
        super(yaw, pitch, onGround);
    }
}

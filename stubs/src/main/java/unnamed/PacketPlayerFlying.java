// Stands in for the game's PacketPlayerFlying, keeping its values.
package unnamed;

public class PacketPlayerFlying extends Packet
{
    public PacketPlayerFlying(boolean onGround)
    {
        super(onGround);
    }
}

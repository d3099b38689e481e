// Stands in for the game's PacketPlayerPosition, keeping its values.
package unnamed;

public class PacketPlayerPosition extends Packet
{
    public PacketPlayerPosition(double x, double minY, double y, double z, boolean onGround)
    {
        super(x, minY, y, z, onGround);
    }
}

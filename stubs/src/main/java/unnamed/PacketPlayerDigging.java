// Stands in for the game's PacketPlayerDigging, keeping its values.
package unnamed;

public class PacketPlayerDigging extends Packet
{
    public PacketPlayerDigging(int status, int x, int y, int z, int face)
    {
        super(status, x, y, z, face);
    }
}

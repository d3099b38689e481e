// Stands in for the game's PacketRespawn, keeping its values.
package unnamed;

public class PacketRespawn extends Packet
{
    public PacketRespawn(byte dimension)
    {
        super(dimension);
    }
}

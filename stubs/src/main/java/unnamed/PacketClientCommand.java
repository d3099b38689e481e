// Stands in for the game's PacketClientCommand, keeping its values.
package unnamed;

public class PacketClientCommand extends Packet
{
    public PacketClientCommand(Entity entity, int command)
    {
        super(entity, command);
    }
}

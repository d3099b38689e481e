// Stands in for the game's PacketEntityAction, keeping its values.
package unnamed;

public class PacketEntityAction extends Packet
{
    public PacketEntityAction(Entity entity, int action)
    {
        super(entity, action);
    }
}

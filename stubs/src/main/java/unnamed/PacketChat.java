// Stands in for the game's PacketChat, keeping its values.
package unnamed;

public class PacketChat extends Packet
{
    public PacketChat(String message)
    {
        super(message);
    }
}

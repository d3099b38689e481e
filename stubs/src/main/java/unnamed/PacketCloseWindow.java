// Stands in for the game's PacketCloseWindow, keeping its values.
package unnamed;

public class PacketCloseWindow extends Packet
{
    public PacketCloseWindow(int windowId)
    {
        super(windowId);
    }
}

// Stands in for the game's NetClientHandler: keeps each packet sent, in order, instead of sending it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NetClientHandler
{
    public List<Packet> sent = new ArrayList<Packet>();

    public void sendPacket(Packet packet)
    {
        sent.add(packet);
    }
}

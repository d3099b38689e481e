// Stands in for the game's Packet: keeps the values it was made with, in order.
package unnamed;

import java.util.Arrays;

public class Packet
{
    public Object[] values;

    public Packet(Object... values)
    {
        this.values = values;
    }

    public String toString()
    {
        return getClass().getSimpleName() + Arrays.toString(values);
    }
}

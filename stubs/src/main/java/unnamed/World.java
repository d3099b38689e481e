// Stands in for the game's World: a list of entities, a list of block boxes and a loaded area.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class World
{
    public boolean isRemote;
    public int difficulty;
    public List<Entity> entities = new ArrayList<Entity>();
    public List<AxisAlignedBB> blocks = new ArrayList<AxisAlignedBB>();
    public AxisAlignedBB loaded = new AxisAlignedBB(-256D, 0D, -256D, 256D, 128D, 256D);

    public boolean isLoaded(int x, int y, int z)
    {
        return loaded.intersectsWith(new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1));
    }

    public List<AxisAlignedBB> getCollidingEntities(Entity entity, AxisAlignedBB box)
    {
        List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
        for (int i = 0; i < blocks.size(); i++)
        {
            if (blocks.get(i).intersectsWith(box))
            {
                list.add(blocks.get(i));
            }
        }
        return list;
    }

    public List<Entity> getNearbyEntities(Entity entity, AxisAlignedBB box)
    {
        List<Entity> list = new ArrayList<Entity>();
        for (int i = 0; i < entities.size(); i++)
        {
            Entity other = entities.get(i);
            if (other != entity && other.boundingBox.intersectsWith(box))
            {
                list.add(other);
            }
        }
        return list;
    }
}

// Stands in for the game's EntityPickup: keeps the private collision method the player looks up by reflection.
package unnamed;

public class EntityPickup extends Entity
{
    public EntityPickup(World world)
    {
        super(world);
    }

    private void collideWithPlayer(Entity entity)
    {
        entity.onCollideWithPlayer(this);
    }
}

// Stands in for the game's MovementInput: keys are set on the fields.
package unnamed;

public class MovementInput
{
    public float moveStrafe;
    public float moveForward;
    public boolean jump;
    public boolean sneak;

    public void updatePlayerMovement(Entity player)
    {
    }
}

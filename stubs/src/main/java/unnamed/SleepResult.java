// Stands in for the game's SleepResult: OK and one refusal.
package unnamed;

public enum SleepResult
{
    OK, NOT_POSSIBLE_NOW
}

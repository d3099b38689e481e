// Stands in for the game client: keeps the player, the screen and the devices, and a start that
// plays the game's part for a few ticks.
package net.minecraft.client;

import unnamed.GameSettings;
import unnamed.HookedClientPlayer;
import unnamed.Keyboard;
import unnamed.NetClientHandler;
import unnamed.Screen;
import unnamed.Session;
import unnamed.SoundManager;
import unnamed.World;

public class Minecraft
{
    public static Minecraft theMinecraft;
    public HookedClientPlayer thePlayer;
    public Screen currentScreen;
    public Keyboard keyboard = new Keyboard();
    public GameSettings gameSettings = new GameSettings();
    public SoundManager soundManager = new SoundManager();

    public Minecraft()
    {
        theMinecraft = this;
    }

    public void displayGuiScreen(Screen screen)
    {
        currentScreen = screen;
    }

    public void changeDimension(int dimension)
    {
        thePlayer.dimension = dimension;
        System.out.println("dimension " + dimension);
    }

    /**
     * Resets fields on the same player object, unlike the game, which builds a new player on
     * respawn.
     */
    public void respawn(boolean flag, int dimension)
    {
        thePlayer.dead = false;
        thePlayer.health = 20;
        thePlayer.dimension = dimension;
    }

    public static void main(String[] args)
    {
        Minecraft mc = new Minecraft();
        NetClientHandler netHandler = new NetClientHandler();
        mc.thePlayer = new HookedClientPlayer(mc, new World(), new Session(), netHandler);
        mc.thePlayer.input.moveForward = 1F;
        for (int i = 0; i < 3; i++)
        {
            mc.thePlayer.onUpdate();
        }
        for (int i = 0; i < args.length; i++)
        {
            mc.thePlayer.sendChatMessage(args[i]);
        }
        for (int i = 0; i < netHandler.sent.size(); i++)
        {
            System.out.println(netHandler.sent.get(i));
        }
    }
}

/*
 * Exercises HookedClientPlayer with a fresh Minecraft, World and NetClientHandler per test. Each
 * test drives one tick or one call, then checks the packets recorded in net.sent, the player's
 * fields or the current screen. Recorder is a PlayerBase whose static switch makes its hooks claim
 * the call. Because of it, most behaviours are checked once by default and once with a base that
 * takes them over.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HookedClientPlayerTest
{
    public static class Recorder extends PlayerBase
    {
        /**
         * Static, so all Recorder instances share these. With two bases, calls counts both, and
         * handle set before start applies to every new base.
         */
        static boolean handle;
        static int calls;
        static int afterUpdates;

        public Recorder(HookedClientPlayer player)
        {
            super(player);
        }

        public boolean onUpdate()
        {
            return handle;
        }

        public void afterUpdate()
        {
            afterUpdates++;
        }

        public boolean moveEntity(double x, double y, double z)
        {
            calls++;
            return handle;
        }

        public boolean attackEntityFrom(Entity entity, int damage)
        {
            return handle;
        }

        public boolean writeEntityToNBT(CompoundTag tag)
        {
            return handle;
        }

        public boolean readEntityFromNBT(CompoundTag tag)
        {
            return handle;
        }

        public boolean displayGUIChest(IInventory inventory)
        {
            return handle;
        }

        public boolean dropCurrentItem()
        {
            return handle;
        }

        public boolean respawn()
        {
            return handle;
        }

        public int getPlayerArmorValue(int armor)
        {
            return armor + 1;
        }
    }

    private Minecraft mc;
    private World world;
    private NetClientHandler net;
    private HookedClientPlayer player;

    @Before
    public void start()
    {
        start(0);
    }

    /**
     * The registry and the Recorder switches are static and outlive each test instance, so they
     * must be reset or bases would leak into later tests.
     */
    @After
    public void unregister()
    {
        SAPI.playerBaseClasses.clear();
        Recorder.handle = false;
        Recorder.calls = 0;
        Recorder.afterUpdates = 0;
    }

    /**
     * Registers bases before building the player, because bases are made only in the player's
     * construction. The new Minecraft also becomes Minecraft.theMinecraft. A second call replaces
     * mc, world, net and player.
     */
    private void start(int bases)
    {
        for (int i = 0; i < bases; i++)
        {
            SAPI.playerBaseClasses.add(Recorder.class);
        }
        mc = new Minecraft();
        world = new World();
        net = new NetClientHandler();
        mc.thePlayer = player = new HookedClientPlayer(mc, world, new Session(), net);
    }

    private void handled()
    {
        Recorder.handle = true;
        start(1);
    }

    private String tick()
    {
        net.sent.clear();
        player.onUpdate();
        return net.sent.toString();
    }

    @Test
    public void startGivesOneBaseOfEachRegisteredClass()
    {
        assertTrue(player.playerBases.isEmpty());
        start(1);
        assertEquals(1, player.playerBases.size());
        assertTrue(player.playerBases.get(0) instanceof Recorder);
        assertSame(player, player.playerBases.get(0).player);
    }

    @Test
    public void tickSendsWhatChanged()
    {
        // Each tick sends what changed since the last one. No change sends PacketPlayerFlying,
        // position alone sends PacketPlayerPosition, yaw alone sends PacketPlayerLook, and both
        // send PacketPlayerPosLook.
        assertEquals("[PacketPlayerFlying[false]]", tick());
        player.setPosition(1D, 2D, 3D);
        assertEquals("[PacketPlayerPosition[1.0, 2.0, 2.0, 3.0, false]]", tick());
        player.rotationYaw = 90F;
        assertEquals("[PacketPlayerLook[90.0, 0.0, false]]", tick());
        player.setPosition(0D, 0D, 0D);
        player.rotationPitch = 5F;
        assertEquals("[PacketPlayerPosLook[0.0, 0.0, 0.0, 0.0, 90.0, 5.0, false]]", tick());
        player.ridingEntity = new Entity(world);
        player.motionX = 0.5D;
        assertEquals("[PacketPlayerPosLook[0.5, -999.0, -999.0, 0.0, 90.0, 5.0, false]]", tick());
        // Pressing sneak sends a packet with values player and 1, and releasing it sends player
        // and 2.
        player.input.sneak = true;
        tick();
        assertEquals(Arrays.asList(player, 1), Arrays.asList(net.sent.get(0).values));
        player.input.sneak = false;
        tick();
        assertEquals(Arrays.asList(player, 2), Arrays.asList(net.sent.get(0).values));
        // Once the loaded box lies at 100 to 101, away from the player, a tick sends no packet at
        // all.
        world.loaded = new AxisAlignedBB(100D, 0D, 100D, 101D, 1D, 101D);
        assertEquals("[]", tick());
    }

    @Test
    public void livingUpdateMovesAlongTheYawAndMeetsEntities()
    {
        final List<Object> hits = new ArrayList<Object>();
        world.entities.add(new Entity(world)
        {
            public boolean canBePushed()
            {
                return true;
            }

            public void applyEntityCollision(Entity entity)
            {
                hits.add("pushed");
            }

            public void onCollideWithPlayer(EntityPickup entity)
            {
                hits.add(entity);
            }
        });
        // Traced through LivingEntityBase.moveFlying at yaw 90 with forward 1: motionX gains
        // -sin(90°)·speed, so posX turns negative. motionZ gains cos(90°)·speed, which in double
        // is about 6e-17 times speed, so the 1E-9 tolerance absorbs it.
        player.input.moveForward = 1F;
        player.rotationYaw = 90F;
        player.onUpdate();
        assertTrue(player.posX < 0D);
        assertEquals(0D, player.posZ, 1E-9);
        assertEquals(Arrays.asList("pushed", player), hits);
    }

    private void stay(int ticks, boolean inPortal)
    {
        for (int i = 0; i < ticks; i++)
        {
            player.inPortal = inPortal;
            player.onUpdate();
        }
    }

    @Test
    public void portalTakesThePlayerToTheNetherAndBack()
    {
        final List<String> sounds = new ArrayList<String>();
        mc.soundManager = new SoundManager()
        {
            public void playSound(String name, float volume, float pitch)
            {
                sounds.add(name);
            }
        };
        // 80 ticks in the portal play only portal.trigger, and the 81st plays portal.travel and
        // reaches -1. After 20 ticks outside, 81 more ticks inside add both sounds again and end
        // in 0.
        stay(80, true);
        assertEquals(Arrays.asList("portal.trigger"), sounds);
        stay(1, true);
        assertEquals(Arrays.asList("portal.trigger", "portal.travel"), sounds);
        assertEquals(-1, player.dimension);
        stay(20, false);
        stay(81, true);
        assertEquals(4, sounds.size());
        assertEquals(0, player.dimension);
    }

    @Test
    public void chatSendsTheText()
    {
        player.sendChatMessage("hi");
        assertEquals("[PacketChat[hi]]", net.sent.toString());
    }

    @Test
    public void deathAndRespawn()
    {
        player.onDeath();
        assertTrue(player.dead);
        assertTrue(net.sent.get(0) instanceof PacketClientCommand);
        assertEquals(1, net.sent.get(0).values[1]);
        player.dimension = -1;
        // Respawning from -1 is expected to send PacketRespawn[-1] yet leave the player alive in
        // dimension 0. With a claiming base, nothing is sent and dead stays true.
        player.respawn();
        assertEquals("PacketRespawn[-1]", net.sent.get(1).toString());
        assertFalse(player.dead);
        assertEquals(0, player.dimension);
        handled();
        player.dead = true;
        player.respawn();
        assertTrue(player.dead);
        assertTrue(net.sent.isEmpty());
    }

    @Test
    public void healthAndStats()
    {
        player.setHealth(5);
        assertEquals(5, player.health);
        player.setHealth(7);
        assertEquals(7, player.health);
        Stat independent = new Stat();
        independent.independent = true;
        Stat other = new Stat();
        // Expected: addStat counts only the independent stat and addStatQuiet only the other,
        // giving 2 and 3. A null stat is ignored by both.
        player.addStat(independent, 2);
        player.addStat(other, 2);
        player.addStatQuiet(independent, 3);
        player.addStatQuiet(other, 3);
        player.addStat(null, 1);
        player.addStatQuiet(null, 1);
        assertEquals(2, independent.count);
        assertEquals(3, other.count);
        // After heal(3) and an attack of 4, health is expected to stay 7. attackEntityFrom returns
        // false with or without a claiming base.
        player.heal(3);
        assertFalse(player.attackEntityFrom(null, 4));
        assertEquals(7, player.health);
        handled();
        assertFalse(player.attackEntityFrom(null, 4));
    }

    @Test
    public void screens()
    {
        player.container.windowId = 3;
        player.inventory.setItemStack(new ItemStack());
        mc.currentScreen = new Screen();
        // Closing sends the container's window id, 3 here, and clears both the cursor stack and
        // the screen.
        player.closeScreen();
        assertEquals("[PacketCloseWindow[3]]", net.sent.toString());
        assertNull(player.inventory.itemStack);
        assertNull(mc.currentScreen);
        player.displayGuiChest(null);
        assertNotNull(mc.currentScreen);
        handled();
        player.displayGuiChest(null);
        assertNull(mc.currentScreen);
    }

    @Test
    public void dropSendsDigging()
    {
        player.dropCurrentItem();
        assertEquals("[PacketPlayerDigging[4, 0, 0, 0, 0]]", net.sent.toString());
        handled();
        player.dropCurrentItem();
        assertTrue(net.sent.isEmpty());
    }

    @Test
    public void saveAndLoad()
    {
        CompoundTag tag = new CompoundTag();
        // Health is saved as the Integer 20 and read back as 4. With a claiming base, the write
        // leaves the tag empty and the read keeps the new player's 20.
        player.writeEntityToNBT(tag);
        assertEquals(20, tag.get("Health"));
        tag.put("Health", 4);
        player.readEntityFromNBT(tag);
        assertEquals(4, player.health);
        handled();
        CompoundTag empty = new CompoundTag();
        player.writeEntityToNBT(empty);
        player.readEntityFromNBT(tag);
        assertTrue(empty.isEmpty());
        assertEquals(20, player.health);
    }

    @Test
    public void booleanHookStopsAtTheFirstBaseThatHandlesIt()
    {
        Recorder.handle = true;
        // With both bases claiming, only the first is called (calls 1) and the player stays put.
        // Unclaimed, both are called (calls 3) and posX becomes 1.
        start(2);
        player.moveEntity(1D, 0D, 0D);
        assertEquals(0D, player.posX, 0D);
        assertEquals(1, Recorder.calls);
        Recorder.handle = false;
        player.moveEntity(1D, 0D, 0D);
        assertEquals(1D, player.posX, 0D);
        assertEquals(3, Recorder.calls);
    }

    @Test
    public void valueHooksChainAndSleepFallsBackToTheDefault()
    {
        start(2);
        player.inventory.armorValue = 3;
        // Armor 3 passes through two Recorders adding 1 each, giving 5. Both leave sleepInBedAt
        // null, so the player's own OK stands.
        assertEquals(5, player.getArmorValue());
        assertEquals(SleepResult.OK, player.sleepInBedAt(0, 0, 0));
    }

    @Test
    public void afterUpdateRunsOnceEachTick()
    {
        start(1);
        tick();
        assertEquals(1, Recorder.afterUpdates);
        Recorder.handle = true;
        // A claimed onUpdate sends nothing, yet afterUpdate still runs, raising the count to 2.
        assertEquals("[]", tick());
        assertEquals(2, Recorder.afterUpdates);
    }
}

/*
 * Runs busts end to end: Steve right-clicks with a given buster, the scheduler's ticks do the
 * clearing, and the world, inventory, drops, messages and Steve's position are checked, along with
 * refusals for a second use, WorldGuard regions, a disabled world and Factions land.
 */
package io.garvivel.achunkbuster.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.perms.Relation;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import io.garvivel.achunkbuster.HostTest;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.Test;

public class AChunkBusterPlaceTest extends HostTest {

    @Test
    public void bustClearsTheChunkDropsOresIntoTheInventoryAndLiftsThePlayer() throws Exception {
        start();
        give("Steve 2 1");
        assertTrue(rightClick(0, 3, 0).isCancelled());
        server.getScheduler().runTicks();

        for (int x = -32; x < 32; x++) {
            for (int z = -32; z < 32; z++) {
                // A size 1 buster clicked at x 0, z 0 clears the 16 by 16 columns from -8 to 7 on
                // both axes, from y 1 up; bedrock at y 0 stays.
                boolean inside = x >= -8 && x < 8 && z >= -8 && z < 8;
                assertEquals(Material.BEDROCK, world.getBlockAt(x, 0, z).getType());
                for (int y = 1; y < 4; y++) {
                    assertEquals(x + " " + y + " " + z, inside ? Material.AIR : Material.STONE, world.getBlockAt(x, y, z).getType());
                }
            }
        }
        // Slot 0 still holds the second buster; the seven ores at x 1 to 7, y 2 lie inside the
        // area and fill slots 1 to 7 in that order, leaving slot 8 empty.
        assertEquals("[1 x COAL_ORE, 1 x IRON_ORE, 1 x LAPIS_ORE, 1 x REDSTONE_ORE, 1 x GOLD_ORE, 1 x DIAMOND_ORE, 1 x EMERALD_ORE, null]",
                Arrays.asList(steve.getInventory().getContents()).subList(1, 9).toString());
        assertEquals(1.0, steve.getLocation().getY(), 0);

        // Done busting: the next use is not refused
        rightClick(16, 3, 0);
        server.getScheduler().runTicks();
        assertEquals(1, steve.getMessages().size());
        assertEquals(Material.AIR, world.getBlockAt(16, 3, 0).getType());
        assertNull(steve.getItemInHand());
    }

    @Test
    public void secondUseWhileBustingAndWorldGuardRegionsAreRefused() throws Exception {
        WorldGuardPlugin worldGuard = new WorldGuardPlugin();
        // The region spans x 20 to 31 across the whole test world's z range and all heights.
        worldGuard.protect(new Location(world, 20, 0, -32), new Location(world, 31, 256, 31));
        server.getPluginManager().register("WorldGuard", worldGuard);
        start();
        give("Steve 2 1");

        rightClick(0, 3, 0);
        assertTrue(rightClick(0, 3, 0).isCancelled());
        assertEquals("\u00A7cYou can only use one chunk buster at a time.", steve.getMessages().get(1));
        server.getScheduler().runTicks();

        // The area reaches into the region
        assertTrue(rightClick(16, 3, 0).isCancelled());
        server.getScheduler().runTicks();
        assertEquals("\u00A7cYou cannot bust in this region.", steve.getMessages().get(2));
        assertEquals(Material.STONE, world.getBlockAt(16, 3, 0).getType());
    }

    @Test
    public void disabledWorldIsRefused() throws Exception {
        // Turns the config text world_nether into world, the test world's name.
        start("world_nether", "world");
        give("Steve 1 1");

        assertTrue(rightClick(0, 3, 0).isCancelled());
        server.getScheduler().runTicks();
        assertEquals("\u00A7cChunk busters are disabled in this world.", steve.getMessages().get(1));
        assertEquals(Material.STONE, world.getBlockAt(0, 3, 0).getType());
    }

    @Test
    public void factionsRefuseOwnLandWithoutBuildAccessAndNonEnemyLand() throws Exception {
        start("factions:\n  enabled: false", "factions:\n  enabled: true", "enemy-land-enabled: false", "enemy-land-enabled: true");
        Faction own = new Faction("own");
        Faction other = new Faction("other");
        FPlayers.getInstance().getByPlayer(steve).setFaction(own);
        // Chunk 0, 0 covers x 0 to 15 and belongs to Steve's faction, where he has no BUILD grant;
        // chunk 1 (x 16 to 31) belongs to the other faction.
        Board.getInstance().setFactionAt(own, new FLocation(new Location(world, 0, 0, 0)));
        Board.getInstance().setFactionAt(other, new FLocation(new Location(world, 16, 0, 0)));
        give("Steve 1 1");

        assertTrue(rightClick(0, 3, 0).isCancelled());
        assertEquals("\u00A7cYou cannot bust in this land.", steve.getMessages().get(1));
        // At x 24 the area is x 16 to 31, all in the other faction's land, which is neutral for
        // now.
        assertTrue(rightClick(24, 3, 0).isCancelled());
        server.getScheduler().runTicks();
        assertEquals(2, steve.getMessages().size());
        assertEquals(Material.STONE, world.getBlockAt(24, 3, 0).getType());

        // Enemy land, but the area at 16 reaches into the own land
        other.setRelationWish(own, Relation.ENEMY);
        rightClick(16, 3, 0);
        rightClick(24, 3, 0);
        server.getScheduler().runTicks();
        // The single buster was not used up by the refusals, so the click at 24 can still bust.
        assertEquals(Material.STONE, world.getBlockAt(10, 3, 0).getType());
        assertEquals(Material.AIR, world.getBlockAt(24, 3, 0).getType());
    }

    @Test
    public void groundDropsAreSmelted() throws Exception {
        start("location: inventory", "location: ground", "smelt: false", "smelt: true");
        give("Steve 1 1");
        rightClick(0, 3, 0);
        server.getScheduler().runTicks();

        // Each ore drops its smelted item, in ore order.
        assertEquals("[1 x COAL, 1 x IRON_INGOT, 1 x INK_SACK:4, 1 x REDSTONE, 1 x GOLD_INGOT, 1 x DIAMOND, 1 x EMERALD]", world.getDrops().toString());
        assertEquals(0, steve.getInventory().firstEmpty());
    }
}

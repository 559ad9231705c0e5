/*
 * Drives /AChunkBuster give from the console and from Steve and checks the item given, its tag,
 * the messages on both sides, the answers to malformed or refused commands, and the drop when the
 * inventory is full.
 */
package io.garvivel.achunkbuster.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.garvivel.achunkbuster.HostTest;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class AChunkBusterCommandTest extends HostTest {

    @Test
    public void consoleGivesSteveTaggedChunkBusters() throws Exception {
        start();
        // Arguments are player, amount, chunk size: two busters of size 3.
        give("Steve 2 3");

        ItemStack item = steve.getInventory().getItem(0);
        assertEquals("2 x ENDER_PORTAL_FRAME \"\u00A76Chunk Buster \u00A77(3 chunks)\"", item.toString());
        // The size is read back from the server-side copy's tag as a string.
        assertEquals("3", CraftItemStack.asNMSCopy(item).getTag().getString("chunk-buster-size"));
        assertEquals("[\u00A7aYou received 2 chunk buster(s) of size 3.]", steve.getMessages().toString());
        assertEquals("\u00A7aYou gave Steve 2 chunk buster(s) of size 3.", server.getConsoleSender().getMessages().get(1));
    }

    @Test
    public void wrongUseIsAnsweredAndGivesNothing() throws Exception {
        start();
        String help = "\u00A7c[!] Wrong use of command. Use: /AChunkBuster give [player] [amount] [chunk size]";
        // Each pair is a command line and the last console message expected; a double space yields
        // an empty player name, for which the stub's getOfflinePlayer throws, yet the expected
        // answer is the does-not-exist message.
        String[][] cases = {
                {"give Steve 1", help},
                {"Give Steve 1 1", help},
                {"g Bob 1 1", "\u00A7cBob is not online."},
                {"give  1 1", "\u00A7cThe player  does not exist."},
                {"give Steve x 1", "\u00A7cThat is not a valid number."},
                {"give Steve 0 1", "\u00A7cThe number must be at least 1."},
                {"give Steve 1 x", "\u00A7cThat is not a valid number."},
                {"give Steve 1 0", "\u00A7cThe number must be at least 1."}
        };
        List<String> told = server.getConsoleSender().getMessages();
        for (String[] wrongUse : cases) {
            server.dispatch(server.getConsoleSender(), "AChunkBuster " + wrongUse[0]);
            // The command line is the assert message, so a failure names the case.
            assertEquals(wrongUse[0], wrongUse[1], told.get(told.size() - 1));
        }

        // Steve lacks the permission
        server.dispatch(steve, "AChunkBuster give Steve 1 1");
        assertEquals("[\u00A7cYou do not have permission to do that.]", steve.getMessages().toString());
        assertNull(steve.getItemInHand());
    }

    @Test
    public void fullInventoryDropsTheItemAtThePlayersFeet() throws Exception {
        start();
        // Slots 0 to 35 filled with stone leave no room for the buster.
        for (int slot = 0; slot < 36; slot++) {
            steve.getInventory().setItem(slot, new ItemStack(Material.STONE, 1));
        }
        give("Steve 1 1");

        assertEquals(Material.ENDER_PORTAL_FRAME, world.getDrops().get(0).getType());
    }
}

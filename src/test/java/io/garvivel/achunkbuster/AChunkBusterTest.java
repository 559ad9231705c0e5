/*
 * Checks that enabling the plug-in writes config.yml into plugins/AChunkBuster, sets the command's
 * executor, picks up a WorldGuard plug-in registered beforehand and reports it on the console, and
 * that a given chunk buster is then taken on right-click.
 */
package io.garvivel.achunkbuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import io.garvivel.achunkbuster.command.AChunkBusterCommand;

import java.io.File;

import org.junit.Test;

public class AChunkBusterTest extends HostTest {

    @Test
    public void enableWritesTheConfigAndRegistersCommandListenerAndWorldGuard() throws Exception {
        WorldGuardPlugin worldGuard = new WorldGuardPlugin();
        // Registered before start, since the test expects the plug-in to find WorldGuard while it
        // enables.
        server.getPluginManager().register("WorldGuard", worldGuard);
        start();

        assertTrue(new File(folder.getRoot(), "plugins/AChunkBuster/config.yml").isFile());
        assertTrue(server.getPluginCommand("AChunkBuster").getExecutor() instanceof AChunkBusterCommand);
        assertSame(worldGuard, AChunkBuster.getInst().getWorldGuard());
        assertEquals("\u00A7c[AChunkBuster] WorldGuard found. Enabling support.", server.getConsoleSender().getMessages().get(1));

        // The listener takes a right-click with a chunk buster
        give("Steve 1 1");
        assertTrue(rightClick(0, 3, 0).isCancelled());
    }
}

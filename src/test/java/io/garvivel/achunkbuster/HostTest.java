/*
 * Base for the plug-in tests: each test gets a server rooted in a fresh temporary folder with
 * Steve joined, then loads the plug-in through start, optionally over an edited config.yml, and
 * drives it with console give commands and Steve's right-clicks.
 */
package io.garvivel.achunkbuster;

import example.ChunkBusterExample;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// A stand-in server with the example's world and Steve on it
public abstract class HostTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Variables
    protected Server server;
    protected final World world = ChunkBusterExample.world();
    protected final Player steve = new Player("Steve", new Location(world, 0.5, 4, 0.5));

    @Before
    public void createServer() {
        // A new server per test; its constructor also repoints Bukkit's static server at it.
        server = new Server(folder.getRoot());
        server.join(steve);
    }

    // Loads the plug-in; pairs of (text, replacement) first edit the config.yml in its data folder
    protected void start(String... edits) throws Exception {
        if (edits.length > 0) {
            // Read relative to the working directory, so the tests must run from the project root.
            String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")));
            for (int i = 0; i < edits.length; i += 2) {
                config = config.replace(edits[i], edits[i + 1]);
            }
            // Writing the file before load means the plug-in finds it and keeps it instead of
            // saving the jar's default.
            File file = new File(folder.newFolder("plugins", "AChunkBuster"), "config.yml");
            Files.write(file.toPath(), config.getBytes());
        }
        server.load();
    }

    protected void give(String arguments) {
        server.dispatch(server.getConsoleSender(), "AChunkBuster give " + arguments);
    }

    protected PlayerInteractEvent rightClick(int x, int y, int z) throws Exception {
        PlayerInteractEvent event = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(x, y, z));
        server.getPluginManager().callEvent(event);
        return event;
    }
}

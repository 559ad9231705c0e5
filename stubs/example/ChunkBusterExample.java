// The start: the host's part only. A stand-in server with one small world and Steve loads the
// plug-in, runs /AChunkBuster <args> from the console and, if Steve then holds an item, his
// right-click on the ground.
package example;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ChunkBusterExample {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("run"));
        World world = world();
        Player steve = new Player("Steve", new Location(world, 0.5, 4, 0.5));
        server.join(steve);
        server.load();

        server.dispatch(server.getConsoleSender(), "AChunkBuster " + String.join(" ", args));

        if (steve.getItemInHand() != null) {
            server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 3, 0)));
            server.getScheduler().runTicks();
        }

        System.out.println("Steve was told: " + steve.getMessages());
        System.out.println("Drops on the ground: " + world.getDrops());
        System.out.println("Steve's inventory: " + Arrays.toString(steve.getInventory().getContents()).replace(", null", ""));
        System.out.println("Steve stands at " + steve.getLocation());
    }

    // 64 x 64 columns around 0, 0: bedrock at y 0, stone from y 1 to 3, one of each ore at y 2
    public static World world() {
        World world = new World("world");
        for (int x = -32; x < 32; x++) {
            for (int z = -32; z < 32; z++) {
                world.getBlockAt(x, 0, z).setType(Material.BEDROCK);
                for (int y = 1; y < 4; y++) {
                    world.getBlockAt(x, y, z).setType(Material.STONE);
                }
            }
        }
        Material[] ores = {Material.COAL_ORE, Material.IRON_ORE, Material.LAPIS_ORE, Material.REDSTONE_ORE, Material.GOLD_ORE, Material.DIAMOND_ORE, Material.EMERALD_ORE};
        for (int i = 0; i < ores.length; i++) {
            world.getBlockAt(i + 1, 2, 0).setType(ores[i]);
        }
        return world;
    }
}

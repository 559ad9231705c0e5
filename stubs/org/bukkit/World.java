// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

    // Variables
    private final String name;
    /** Non-air blocks by x, y, z. */
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<ItemStack> drops = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, blocks, x, y, z);
    }

    public int getHighestBlockYAt(int x, int z) {
        for (int y = 256; y > 0; y--) {
            if (blocks.containsKey(Arrays.asList(x, y, z))) {
                return y;
            }
        }
        return 0;
    }

    /**
     * Only records the stack and returns nothing; Bukkit spawns an Item entity and returns it.
     */
    public void dropItem(Location location, ItemStack item) {
        drops.add(item);
    }

    // Host side: what was dropped so far
    public List<ItemStack> getDrops() {
        return drops;
    }
}

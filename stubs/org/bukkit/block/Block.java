// Stand-in for the server's Bukkit API.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    // Variables
    private final World world;
    private final Map<List<Integer>, Material> blocks;
    private final List<Integer> position;

    // blocks: the world's non-air blocks by position
    public Block(World world, Map<List<Integer>, Material> blocks, int x, int y, int z) {
        this.world = world;
        this.blocks = blocks;
        this.position = Arrays.asList(x, y, z);
    }

    public Material getType() {
        return blocks.getOrDefault(position, Material.AIR);
    }

    public void setType(Material type) {
        if (type == Material.AIR) {
            blocks.remove(position);
        } else {
            blocks.put(position, type);
        }
    }

    public Location getLocation() {
        return new Location(world, position.get(0), position.get(1), position.get(2));
    }

    // The block stands for its own state here: an update leaves it as it is
    public Block getState() {
        return this;
    }

    public boolean update(boolean force) {
        return true;
    }
}

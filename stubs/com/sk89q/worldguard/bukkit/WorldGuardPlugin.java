// Stand-in for the WorldGuard plug-in: regions and the build check.
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    // Variables
    private static WorldGuardPlugin inst;
    /** Per region: its two corners, then its members. */
    private final List<List<Object>> regions = new ArrayList<>();

    public WorldGuardPlugin() {
        inst = this;
    }

    public static WorldGuardPlugin inst() {
        return inst;
    }

    // Host side: protects every block between the two corners, for the members only
    public void protect(Location min, Location max, Player... members) {
        regions.add(Arrays.asList(min, max, Arrays.asList(members)));
    }

    public boolean canBuild(Player player, Location location) {
        for (List<Object> region : regions) {
            Location min = (Location) region.get(0);
            Location max = (Location) region.get(1);
            boolean inside = location.getWorld() == min.getWorld()
                    && location.getX() >= min.getX() && location.getX() <= max.getX()
                    && location.getY() >= min.getY() && location.getY() <= max.getY()
                    && location.getZ() >= min.getZ() && location.getZ() <= max.getZ();
            if (inside && !((List<?>) region.get(2)).contains(player)) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for the WorldGuard plug-in: regions and the build check.
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    // Variables
    private static WorldGuardPlugin inst;
    /** Per region: its two corners. */
    private final List<Location[]> regions = new ArrayList<>();

    public WorldGuardPlugin() {
        inst = this;
    }

    public static WorldGuardPlugin inst() {
        return inst;
    }

    // Host side: protects every block between the two corners
    public void protect(Location min, Location max) {
        regions.add(new Location[] {min, max});
    }

    public boolean canBuild(Player player, Location location) {
        for (Location[] region : regions) {
            Location min = region[0];
            Location max = region[1];
            if (location.getWorld() == min.getWorld()
                    && location.getX() >= min.getX() && location.getX() <= max.getX()
                    && location.getY() >= min.getY() && location.getY() <= max.getY()
                    && location.getZ() >= min.getZ() && location.getZ() <= max.getZ()) {
                return false;
            }
        }
        return true;
    }
}

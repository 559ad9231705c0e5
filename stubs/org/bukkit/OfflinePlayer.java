// Stand-in for the server's Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

// A player known by name only; online players are the Player subclass
public class OfflinePlayer {

    // Variables
    private final String name;

    public OfflinePlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return false;
    }

    public Player getPlayer() {
        return null;
    }
}

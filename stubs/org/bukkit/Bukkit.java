// Stand-in for the server's Bukkit API.
package org.bukkit;

public final class Bukkit {

    // Variables
    static Server server;

    public static OfflinePlayer getOfflinePlayer(String name) {
        return server.getOfflinePlayer(name);
    }
}

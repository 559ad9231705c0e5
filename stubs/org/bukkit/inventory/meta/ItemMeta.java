// Stand-in for the server's Bukkit API.
package org.bukkit.inventory.meta;

public class ItemMeta {

    // Variables
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}

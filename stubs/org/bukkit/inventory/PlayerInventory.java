// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory {

    // Variables
    private final ItemStack[] contents = new ItemStack[36];

    // First free slot, or -1 when every slot holds something
    public int firstEmpty() {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Unlike Bukkit: no stacking, and nothing is returned when full.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot != -1) {
            contents[slot] = item;
        }
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public ItemStack[] getContents() {
        return contents;
    }
}

// Stand-in for the server's CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

// A Bukkit item that carries the NBT tag of the server item it was copied from
public final class CraftItemStack extends ItemStack {

    // Variables
    private final NBTTagCompound tag;

    private CraftItemStack(ItemStack item, NBTTagCompound tag) {
        super(item.getType(), item.getAmount(), item.getDurability());
        setItemMeta(item.getItemMeta());
        this.tag = tag;
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        NBTTagCompound tag = original instanceof CraftItemStack ? ((CraftItemStack) original).tag : null;
        return new net.minecraft.server.v1_8_R3.ItemStack(original.clone(), tag == null ? null : tag.clone());
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        return new CraftItemStack(original.getBukkitStack(), original.hasTag() ? original.getTag().clone() : null);
    }
}

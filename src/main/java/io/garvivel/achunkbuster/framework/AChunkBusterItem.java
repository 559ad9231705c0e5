/*
 * Builds a chunk buster stack from config.yml: material from item.material, display name from
 * item.name, and the chunk size kept as a string under the tag key chunk-buster-size.
 */
package io.garvivel.achunkbuster.framework;

import io.garvivel.achunkbuster.AChunkBuster;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AChunkBusterItem {

    // Builds the chunk buster item; the place listener reads its size back from the tag
    public static ItemStack item(int amount, int chunks) {

        YamlConfiguration config = AChunkBuster.getInst().getAChunkBusterFile().getConfig();

        // An unknown material name makes Material.valueOf throw IllegalArgumentException, and a
        // missing item.material key makes it throw NullPointerException.
        ItemStack item = new ItemStack(Material.valueOf(config.getString("item.material")), amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("item.name").replace("%chunk_size%", String.valueOf(chunks))));
        item.setItemMeta(meta);

        return AChunkBuster.itemData(item, "chunk-buster-size", String.valueOf(chunks));
    }
}

/*
 * Bootstraps the plugin: on enable it creates the shared busting list, logs whether FactionsUUID
 * and WorldGuard are present (keeping a WorldGuard handle), loads the config holder, then
 * registers the give command and the interact listener. Those two read their settings from the
 * holder, and the listener tracks players with a bust in progress through the list exposed here.
 * The static NBT helper sets one string tag on an item stack.
 */
package io.garvivel.achunkbuster;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import io.garvivel.achunkbuster.command.AChunkBusterCommand;
import io.garvivel.achunkbuster.events.AChunkBusterPlace;
import io.garvivel.achunkbuster.framework.AChunkBusterFile;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class AChunkBuster extends JavaPlugin {

    // Variables
    public static AChunkBuster inst;
    /**
     * Must exist before the command and listener are constructed, since both constructors take
     * their config from it.
     */
    private AChunkBusterFile aChunkBusterFile;
    /**
     * UUIDs of players with a bust in progress; the interact listener adds one when a bust starts
     * and removes it after the final teleport, refusing a second bust in between.
     */
    private ArrayList<UUID> isBusting;
    /**
     * Stays null when WorldGuard is absent, which makes the listener skip its per-block build
     * checks.
     */
    private WorldGuardPlugin worldGuard = null;

    @Override
    public void onEnable() {

        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[AChunkBuster] is now enabling. Plugin developed by Plugindev#1234"));
        isBusting = new ArrayList<>();
        inst = this;

        // Basic support check
        if (getServer().getPluginManager().getPlugin("FactionsUUID") != null) {
            getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[AChunkBuster] FactionsUUID found. Enabling support."));
        }

        if (getServer().getPluginManager().getPlugin("WorldGuard") != null) {
            getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[AChunkBuster] WorldGuard found. Enabling support."));
            worldGuard = WorldGuardPlugin.inst();
        }

        // Classes
        aChunkBusterFile = new AChunkBusterFile(this);

        // Commands
        getServer().getPluginCommand("AChunkBuster").setExecutor(new AChunkBusterCommand(this));

        // Listeners
        getServer().getPluginManager().registerEvents(new AChunkBusterPlace(this), this);
    }

    @Override
    public void onDisable() {
        inst = null; // Resetting inst
    }

    // ---=== NBT Handle ====---
    public static ItemStack itemData(ItemStack item, String key, String data) {

        // The tag is written on an NMS copy and a new Bukkit stack is built from it, so callers
        // must use the returned stack; existing tags are kept and only the given key is set or
        // overwritten.
        net.minecraft.server.v1_8_R3.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        NBTTagCompound nbtCompound = nmsItem.hasTag() ? nmsItem.getTag() : new NBTTagCompound();
        nbtCompound.setString(key, data);
        nmsItem.setTag(nbtCompound);
        return CraftItemStack.asBukkitCopy(nmsItem);
    }

    // ---=== Getters ====---
    public static AChunkBuster getInst() {
        return inst;
    }

    public AChunkBusterFile getAChunkBusterFile() {
        return aChunkBusterFile;
    }

    public ArrayList<UUID> getIsBusting() {
        return isBusting;
    }

    public WorldGuardPlugin getWorldGuard() {
        return worldGuard;
    }
}

/*
 * Turns a right-click on a block, with an item carrying a chunk-buster-size NBT tag, into clearing
 * a square area around the clicked block from height 256 down to 1. Before anything is removed it
 * rejects players already busting, disabled worlds, chunks failing the optional Factions rules and
 * any block WorldGuard forbids; each rejection cancels the event. On success it consumes one item,
 * marks the player in the plugin's shared busting list, and an async task queues one main-thread
 * task per block to remove it and optionally hand out ore drops. A later main-thread task
 * teleports the player to the surface and clears the mark.
 */
package io.garvivel.achunkbuster.events;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.perms.PermissibleAction;
import com.massivecraft.factions.perms.Relation;

import io.garvivel.achunkbuster.AChunkBuster;

import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class AChunkBusterPlace implements Listener {

    // Variables
    private AChunkBuster aChunkBuster;
    private YamlConfiguration config;

    public AChunkBusterPlace(AChunkBuster aChunkBuster) {
        this.aChunkBuster = aChunkBuster;
        this.config = aChunkBuster.getAChunkBusterFile().getConfig();
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {

        Player p = e.getPlayer();
        // The same stack is later decremented and put back into the hand to consume one buster.
        ItemStack item = p.getItemInHand();

        if (item != null && item.getType() != Material.AIR) {

            // The NMS copy is only read; a stack without tags gets an empty compound, so hasKey
            // below is false for plain items.
            net.minecraft.server.v1_8_R3.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
            NBTTagCompound nbtCompound = nmsItem.hasTag() ? nmsItem.getTag() : new NBTTagCompound();

            // Only the tag's presence matters, not the item type, and only RIGHT_CLICK_BLOCK
            // qualifies, so getClickedBlock below is non-null.
            if (nbtCompound.hasKey("chunk-buster-size") && e.getAction() == Action.RIGHT_CLICK_BLOCK) {

                    // A block location, so its coordinates are whole numbers and the int casts
                    // below keep them exactly.
                    Location loc = e.getClickedBlock().getLocation();

                    // Cancel the bust event if the player is currently using a chunk buster
                    if (!aChunkBuster.getIsBusting().contains(p.getUniqueId())) {

                        // Check if the world the player is using the AChunkBuster in is not a disabled world
                        if (config.getBoolean("disabled-worlds.enabled")) {
                            // Consulted only when disabled-worlds.enabled is true; matching is by
                            // exact world name.
                            if (config.getStringList("disabled-worlds.list").contains(loc.getWorld().getName())) {
                                e.setCancelled(true);
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', aChunkBuster.getAChunkBusterFile().getConfig().getString("messages.disabled-world")));
                                return;
                            }
                        }

                        // Get chunk buster size
                        int chunks = Integer.parseInt(nbtCompound.getString("chunk-buster-size"));
                        // Side length in blocks, 16 per chunk, so size 3 gives a 48-block square.
                        int totalSize = chunks * 16;

                        // Get locations
                        final int minX = (int) loc.getX() - totalSize / 2;
                        // Bounds are half-open: x runs from minX to maxX-1. With size 2 clicked at
                        // x=100: totalSize 32, minX 84, maxX 116, covering the 32 columns 84 to
                        // 115, with the clicked block just past the middle.
                        final int maxX = (int) loc.getX() + totalSize / 2;
                        final int minZ = (int) loc.getZ() - totalSize / 2;
                        final int maxZ = (int) loc.getZ() + totalSize / 2;

                        // Faction checks for the player's faction and the faction owning the land
                        if (config.getBoolean("factions.enabled")) {

                            FPlayer fPlayer = FPlayers.getInstance().getByPlayer(p);

                            // Faction rules apply only when factions.enabled is set and the player
                            // belongs to a faction; factionless players skip them entirely.
                            if (fPlayer.hasFaction()) {

                                Faction fac = fPlayer.getFaction();

                                // Every chunk of the area is checked, not only the clicked one
                                for (int x = minX >> 4; x <= (maxX - 1) >> 4; x++) {
                                    for (int z = minZ >> 4; z <= (maxZ - 1) >> 4; z++) {
                                        // x << 4 turns a chunk index back into its corner block,
                                        // which lies inside that chunk, so the claim lookup hits
                                        // the intended chunk.
                                        FLocation fLocation = new FLocation(new Location(loc.getWorld(), x << 4, 0, z << 4));

                                        if (Board.getInstance().getFactionAt(fLocation) != null) {

                                            Faction faction = Board.getInstance().getFactionAt(fLocation);

                                            // Check if the faction allows builds in their land
                                            if (config.getBoolean("factions.own-land-enabled")) {
                                                // Own-land rule: a chunk owned by the player's
                                                // faction where the player lacks BUILD access
                                                // refuses the whole bust with a message.
                                                if (faction.getId().matches(fac.getId()) && !fac.hasAccess(fPlayer, PermissibleAction.BUILD)) {
                                                    e.setCancelled(true);
                                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                                            config.getString("messages.faction-cannot-build")));
                                                    return;
                                                }
                                            }

                                            // Cancel the event when the land is not enemy land
                                            if (config.getBoolean("factions.enemy-land-enabled")) {
                                                // Enemy-land rule: a chunk whose owner's wished
                                                // relation toward the player's faction is not ENEMY
                                                // cancels silently, so every checked chunk of the
                                                // area must pass.
                                                if (faction.getRelationWish(fac) != Relation.ENEMY) {
                                                    e.setCancelled(true);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Check if the player can build in every block of the area before allow bust
                        if (aChunkBuster.getWorldGuard() != null) {
                            // Every block is checked at every height from 256 down to 1, so size 1
                            // costs 16 x 16 x 256 = 65,536 canBuild calls and size 2 costs
                            // 262,144; the first denied block cancels with a message.
                            for (int y = 256; y > 0; y--) {
                                for (int x = minX; x < maxX; x++) {
                                    for (int z = minZ; z < maxZ; z++) {
                                        if (!aChunkBuster.getWorldGuard().canBuild(p, new Location(loc.getWorld(), x, y, z))) {
                                            e.setCancelled(true);
                                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.world-guard-no-build")));
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        // Cancel the actual placement of the block and use up one chunk buster
                        e.setCancelled(true);
                        // Cancelling stops the click's normal use of the item; an emptied stack is
                        // replaced by null so the hand is cleared rather than left holding a
                        // zero-size stack.
                        item.setAmount(item.getAmount() - 1);
                        p.setItemInHand(item.getAmount() > 0 ? item : null);

                        boolean shouldDrop = config.getBoolean("settings.ore-drop.enabled");
                        String dropLocation = config.getString("settings.ore-drop.location");

                        // Any value other than inventory or ground falls back to ground.
                        if(!dropLocation.matches("inventory") && !dropLocation.matches("ground")) {
                            dropLocation = "ground";
                        }

                        // Smelting only changes what an ore drops, so it has no effect unless ore
                        // drops are enabled.
                        boolean shouldSmelt = config.getBoolean("settings.ore-drop.smelt");

                        // Only these seven ores produce drops; every other block is removed with
                        // nothing given.
                        List<Material> dropMaterials = Arrays.asList(
                                Material.COAL_ORE,
                                Material.IRON_ORE,
                                Material.LAPIS_ORE,
                                Material.REDSTONE_ORE,
                                Material.GOLD_ORE,
                                Material.DIAMOND_ORE,
                                Material.EMERALD_ORE
                        );

                        // Add the player unique id to the active busters
                        aChunkBuster.getIsBusting().add(p.getUniqueId());

                        // Clean variables
                        final String finalDropLocation = dropLocation;

                        // Bust other blocks
                        aChunkBuster.getServer().getScheduler().runTaskAsynchronously(aChunkBuster, () -> {

                                // The outer task only walks coordinates off the main thread; each
                                // block gets its own runTask so the world is read and changed on
                                // the main thread, as Bukkit requires. The walk goes from y 256
                                // down to 1, so y 0 is never visited.
                                for(int y = 256; y > 0; y--) {
                                    for(int x = Math.min(minX, maxX); x < Math.max(minX, maxX); x++) {
                                        for(int z = Math.min(minZ, maxZ); z < Math.max(minZ, maxZ); z++) {

                                            // Effectively final copies let the lambda capture this
                                            // iteration's values.
                                            int finalX = x;
                                            int finalY = y;
                                            int finalZ = z;

                                            aChunkBuster.getServer().getScheduler().runTask(aChunkBuster, () -> {

                                                Block b = loc.getWorld().getBlockAt(finalX, finalY, finalZ);

                                                // Bedrock and air are left untouched; any other
                                                // block, ore or not, is set to air.
                                                if (b.getType() != Material.BEDROCK && b.getType() != Material.AIR) {
                                                    if (shouldDrop) {
                                                        if (dropMaterials.contains(b.getType())) {

                                                            // Create new itemstack
                                                            ItemStack drop = new ItemStack(b.getType(), 1);

                                                            // Each ore yields exactly one item; with smelting it
                                                            // becomes its product, e.g. IRON_ORE gives one
                                                            // IRON_INGOT and LAPIS_ORE gives INK_SACK with data
                                                            // 4, the lapis lazuli dye.
                                                            if (shouldSmelt) {
                                                                Material mat = b.getType();

                                                                if (mat == Material.COAL_ORE) {
                                                                    drop = new ItemStack(Material.COAL, 1);
                                                                }

                                                                if (mat == Material.IRON_ORE) {
                                                                    drop = new ItemStack(Material.IRON_INGOT, 1);
                                                                }

                                                                if (mat == Material.LAPIS_ORE) {
                                                                    drop = new ItemStack(Material.INK_SACK, 1, (short) 4);
                                                                }

                                                                if (mat == Material.REDSTONE_ORE) {
                                                                    drop = new ItemStack(Material.REDSTONE, 1);
                                                                }

                                                                if (mat == Material.GOLD_ORE) {
                                                                    drop = new ItemStack(Material.GOLD_INGOT, 1);
                                                                }

                                                                if (mat == Material.DIAMOND_ORE) {
                                                                    drop = new ItemStack(Material.DIAMOND, 1);
                                                                }

                                                                if (mat == Material.EMERALD_ORE) {
                                                                    drop = new ItemStack(Material.EMERALD, 1);
                                                                }
                                                            }

                                                            // ground drops at the removed block; inventory adds
                                                            // to the player, falling back to the player's feet
                                                            // when firstEmpty finds no empty slot.
                                                            if (finalDropLocation.matches("ground")) {
                                                                b.getLocation().getWorld().dropItem(b.getLocation(), drop);
                                                            } else {
                                                                if (p.getInventory().firstEmpty() != -1) {
                                                                    p.getInventory().addItem(drop);
                                                                } else {
                                                                    p.getLocation().getWorld().dropItem(p.getLocation(), drop);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    b.setType(Material.AIR);
                                                    b.getState().update(true);
                                                }
                                           });
                                        }
                                    }
                                }

                            // After 5 ticks, teleport the player on top of the highest block at the bust location
                            aChunkBuster.getServer().getScheduler().runTaskLaterAsynchronously(aChunkBuster, () -> {
                                // Registered only after the loop has queued every block task, it
                                // waits 5 ticks and then moves to the main thread to teleport the
                                // player and drop the busting mark, which is what allows another
                                // buster to be used.
                                aChunkBuster.getServer().getScheduler().runTask(aChunkBuster, () -> {

                                    // Lands one block above the highest block of the clicked
                                    // column, e.g. highest 63 gives y 64, keeping the original x
                                    // and z.
                                    Location teleport = new Location(loc.getWorld(), loc.getX(), loc.getWorld().getHighestBlockYAt((int)loc.getX(), (int)loc.getZ()) + 1, loc.getZ());
                                    p.teleport(teleport);

                                    // Remove the player unique id from the active busters as the busting is done
                                    aChunkBuster.getIsBusting().remove(p.getUniqueId());
                                });
                            }, 5);
                        });
                    } else {

                        // Tell the player a chunk buster is already running
                        e.setCancelled(true);
                        // Reached while the player's UUID is still in the busting list; the event
                        // is cancelled so the item is not used.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', aChunkBuster.getAChunkBusterFile().getConfig().getString("messages.cannot-use-more-than-one")));
                        return;
                    }
                }
            }
        }
}

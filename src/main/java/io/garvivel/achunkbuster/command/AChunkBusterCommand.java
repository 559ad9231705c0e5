/*
 * Handles /AChunkBuster give (alias g) by checking the sender's permission, an online target
 * player, and two positive integers for stack amount and chunk size, then hands the built chunk
 * buster stack to the target. Reply texts come from the config taken in the constructor, and each
 * branch returns true, so Bukkit never prints its own usage message. Example: /AChunkBuster give
 * Steve 3 2 gives three busters of size 2.
 */
package io.garvivel.achunkbuster.command;

import io.garvivel.achunkbuster.AChunkBuster;
import io.garvivel.achunkbuster.framework.AChunkBusterItem;

import java.text.NumberFormat;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class AChunkBusterCommand implements CommandExecutor {

    // Variables
    private AChunkBuster aChunkBuster;
    /**
     * Taken from the file holder at construction; the permission node and the message templates
     * are read from it.
     */
    private YamlConfiguration cf;

    public AChunkBusterCommand(AChunkBuster aChunkBuster) {
        this.aChunkBuster = aChunkBuster;
        cf = aChunkBuster.getAChunkBusterFile().getConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The required permission node is itself configurable under permission.command.
        if (!sender.hasPermission(cf.getString("permission.command"))) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.no-permission")));
            return true;
        }

        // Check if the command has exactly 4 args
        if (args.length != 4) {
            // Anything but exactly four arguments, e.g. /AChunkBuster give Steve 3, only gets the
            // usage line.
            sendHelp(sender);
            return true;
        }

        // matches requires the whole argument to fit the pattern, so only the exact,
        // case-sensitive words give or g are accepted.
        if (args[0].matches("give") || args[0].matches("g")) {

            OfflinePlayer target;
            int amount;
            int chunks;

            // Check if player exists
            try {
                // A lookup that throws is reported as a nonexistent name; a resolved player who is
                // offline gets the not-online message instead.
                target = Bukkit.getOfflinePlayer(args[1]);

                if (!target.isOnline()) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.player-not-online").replace("%player%", target.getName())));
                    return true;
                }

            } catch (Exception e) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.player-not-exists").replace("%name%", args[1])));
                return true;
            }

            // Check if the amount given is actually a number
            try {
                // Non-numeric or out-of-int-range text throws NumberFormatException and gets
                // number-invalid; zero or negative values get amount-below-one.
                amount = Integer.parseInt(args[2]);

                // If the amount is below 1
                if (amount < 1) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.amount-below-one")));
                    return true;
                }

            } catch (Exception e) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.number-invalid")));
                return true;
            }

            // Check if the chunk size given is actually a number
            try {
                // Chunk size shares the amount checks and messages; the listener turns it into a
                // square of chunks times 16 blocks per side, e.g. 2 gives 32.
                chunks = Integer.parseInt(args[3]);

                // If the chunk size is below 1
                if (chunks < 1) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.amount-below-one")));
                    return true;
                }

            } catch (Exception e) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.number-invalid")));
                return true;
            }

            // Give Item
            ItemStack item = AChunkBusterItem.item(amount, chunks);

            // firstEmpty returns -1 for a full inventory, in which case the stack is dropped at
            // the target's feet instead of being added.
            if (target.getPlayer().getInventory().firstEmpty() != -1) {
                target.getPlayer().getInventory().addItem(item);
            } else {
                target.getPlayer().getLocation().getWorld().dropItem(target.getPlayer().getLocation(), item);
            }

            // Send message to player
            target.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.item-received")
                    .replace("%amount%", NumberFormat.getIntegerInstance(Locale.US).format(amount))
                    .replace("%chunk_size%", NumberFormat.getIntegerInstance(Locale.US).format(chunks))));

            // Send message to sender
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cf.getString("messages.item-given")
                    .replace("%player%", target.getName())
                    .replace("%amount%", NumberFormat.getIntegerInstance(Locale.US).format(amount))
                    .replace("%chunk_size%", NumberFormat.getIntegerInstance(Locale.US).format(chunks))));

        } else {
            sendHelp(sender);
            return true;
        }

        return true;
    }

    // Send help message when command is incorrect
    private void sendHelp(CommandSender sender) {
        // Shown for a wrong argument count or an unknown subcommand; unlike the other replies this
        // text is fixed rather than read from the config.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[!] Wrong use of command. Use: /AChunkBuster give [player] [amount] [chunk size]"));
    }
}

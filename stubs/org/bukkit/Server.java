// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    // Variables
    private final File root;
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Player> players = new ArrayList<>();

    // Plug-in data folders go under root/plugins
    public Server(File root) {
        this.root = root;
        Bukkit.server = this;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        if (name.trim().isEmpty()) {
            throw new IllegalArgumentException("Name cannot be blank");
        }
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return new OfflinePlayer(name);
    }

    // ---=== Host side ====---
    public void join(Player player) {
        players.add(player);
    }

    // Loads and enables the plug-in described by the classpath's plugin.yml
    public void load() throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + name));
        Map<String, Object> pluginCommands = (Map<String, Object>) description.get("commands");
        for (String command : pluginCommands.keySet()) {
            commands.put(command.toLowerCase(), new PluginCommand());
        }
        pluginManager.register(name, plugin);
        plugin.onEnable();
    }

    // Runs a typed command line such as "AChunkBuster give Steve 1 1"
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        // Hands the call straight to the executor; Bukkit first checks any permission the command
        // declares and sends its usage text when the executor returns false.
        return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}

// Stand-in for the server's Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

// The server console: has every permission, prints and keeps what it is sent
public class ConsoleCommandSender implements CommandSender {

    // Variables
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    public List<String> getMessages() {
        return messages;
    }
}

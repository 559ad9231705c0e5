// Stand-in for the server's Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

// One thread: every task, async ones too, runs on the host's thread in order of its tick
public class BukkitScheduler {

    // Variables
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private long tick;

    public void runTask(JavaPlugin plugin, Runnable task) {
        schedule(task, 1);
    }

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        schedule(task, 0);
    }

    public void runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) {
        schedule(task, delay);
    }

    private void schedule(Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, key -> new ArrayList<>()).add(task);
    }

    // Host side: runs ticks until no task is left
    public void runTicks() {
        while (!tasks.isEmpty()) {
            Map.Entry<Long, List<Runnable>> next = tasks.pollFirstEntry();
            tick = next.getKey();
            next.getValue().forEach(Runnable::run);
        }
    }
}

// Stand-in for the Minecraft server.
package org.bukkit.scheduler;

import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Holds only three of Bukkit's BukkitScheduler methods; the real interface has many more.
 */
public interface BukkitScheduler {
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

	List<BukkitTask> getPendingTasks();
}

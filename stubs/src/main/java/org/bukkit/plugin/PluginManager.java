// Stand-in for the Minecraft server.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * Holds only three of Bukkit's PluginManager methods.
 */
public interface PluginManager {
	Plugin[] getPlugins();

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}

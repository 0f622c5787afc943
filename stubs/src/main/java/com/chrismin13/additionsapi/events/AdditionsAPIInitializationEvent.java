// Replacement for the AdditionsAPI plug-in, written from the calls of the plug-ins that use it.
package com.chrismin13.additionsapi.events;

import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class AdditionsAPIInitializationEvent extends Event {
	private final List<CustomTexturedItem> customItems = new ArrayList<>();
	private final List<Map.Entry<JavaPlugin, String>> resourcePacks = new ArrayList<>();

	public void addCustomItem(CustomTexturedItem item) { customItems.add(item); }

	/**
	 * The pack is read from the plug-in's jar at that path.
	 */
	public void addResourcePackFromPlugin(JavaPlugin plugin, String path) { resourcePacks.add(new AbstractMap.SimpleEntry<>(plugin, path)); }

	public List<CustomTexturedItem> getCustomItems() { return customItems; }

	public List<Map.Entry<JavaPlugin, String>> getResourcePacks() { return resourcePacks; }
}

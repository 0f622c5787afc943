// Stand-in for the Minecraft server.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private String root;

	/**
	 * Called by the server once it has read the plug-in's plugin.yml; root is where that file lies.
	 */
	public final void init(String name, String root) {
		this.name = name;
		this.root = root;
	}

	@Override
	public String getName() { return name; }

	public void onEnable() {}

	public void onDisable() {}

	/**
	 * Reads a file from the plug-in's jar, or null when there is none.
	 */
	public InputStream getResource(String filename) {
		try {
			return new URL(root + filename).openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (Plugin plugin : Bukkit.getPluginManager().getPlugins())
			if (clazz.isInstance(plugin)) return clazz.cast(plugin);
		throw new IllegalArgumentException(clazz.getName() + " is not loaded");
	}
}

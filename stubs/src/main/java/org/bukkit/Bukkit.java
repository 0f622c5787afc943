// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Replaces any server already set, unlike Bukkit, which throws on a second call.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	/**
	 * Bukkit itself returns the server's logger instead.
	 */
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

	public static BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return server.createBossBar(title, color, style, flags);
	}

	public static boolean addRecipe(Recipe recipe) { return server.addRecipe(recipe); }

	public static List<Recipe> getRecipesFor(ItemStack result) { return server.getRecipesFor(result); }
}

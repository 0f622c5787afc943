// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.List;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	int broadcastMessage(String message);

	BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags);

	boolean addRecipe(Recipe recipe);

	List<Recipe> getRecipesFor(ItemStack result);
}

// Replacement for the AdditionsAPI plug-in, written from the calls of the plug-ins that use it.
package com.chrismin13.additionsapi;

import com.chrismin13.additionsapi.events.AdditionsAPIInitializationEvent;
import com.chrismin13.additionsapi.items.CustomItemStack;
import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;
import com.chrismin13.additionsapi.recipes.CustomShapedRecipe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Once every plug-in is enabled, asks them for their items and resource packs through
 * AdditionsAPIInitializationEvent. A stack made by CustomItemStack keeps its item's id name as
 * its localized name, which no anvil renames.
 */
public class AdditionsAPI extends JavaPlugin {
	public static final Map<String, CustomTexturedItem> CUSTOM_ITEMS = new HashMap<>();
	/**
	 * The resource packs read, by "plug-in/path".
	 */
	public static final Map<String, byte[]> RESOURCE_PACKS = new HashMap<>();

	@Override
	public void onEnable() {
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, this::initialize, 0);
	}

	private void initialize() {
		AdditionsAPIInitializationEvent event = new AdditionsAPIInitializationEvent();
		Bukkit.getPluginManager().callEvent(event);
		for (CustomTexturedItem item : event.getCustomItems()) {
			CUSTOM_ITEMS.put(item.getIdName(), item);
			for (CustomShapedRecipe recipe : item.getCustomRecipes())
				Bukkit.addRecipe(recipe.toBukkitRecipe(new CustomItemStack(item.getIdName()).getItemStack()));
		}
		for (Map.Entry<JavaPlugin, String> pack : event.getResourcePacks())
			RESOURCE_PACKS.put(pack.getKey().getName() + "/" + pack.getValue(), read(pack.getKey(), pack.getValue()));
	}

	private static byte[] read(JavaPlugin plugin, String path) {
		try (InputStream in = plugin.getResource(path)) {
			if (in == null) throw new IllegalStateException("The resource pack " + path + " of " + plugin.getName() + " is missing");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException("The resource pack " + path + " of " + plugin.getName() + " cannot be read", e);
		}
	}

	public static boolean isCustomItem(ItemStack item) {
		return item != null && item.getAmount() > 0 && item.hasItemMeta() && CUSTOM_ITEMS.containsKey(item.getItemMeta().getLocalizedName());
	}
}

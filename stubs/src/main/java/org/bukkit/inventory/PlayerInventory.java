// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * Bukkit declares setItem, contains, first and addItem on Inventory, so every inventory has them;
 * in this stub only PlayerInventory does.
 */
public interface PlayerInventory extends Inventory {
	void setItem(int index, ItemStack item);

	boolean contains(Material material);

	int first(Material material);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);
}

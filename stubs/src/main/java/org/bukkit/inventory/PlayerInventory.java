// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface PlayerInventory extends Inventory {
	void setItem(int index, ItemStack item);

	boolean contains(Material material);

	int first(Material material);

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);
}

// Replacement for the AdditionsAPI plug-in, written from the calls of the plug-ins that use it.
package com.chrismin13.additionsapi.items;

import com.chrismin13.additionsapi.AdditionsAPI;
import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;
import com.chrismin13.additionsapi.items.textured.CustomTexturedTool;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomItemStack {
	private final ItemStack itemStack;
	private final CustomTexturedItem customItem;

	/**
	 * A new stack of the item registered under that id name.
	 */
	public CustomItemStack(String idName) {
		customItem = AdditionsAPI.CUSTOM_ITEMS.get(idName);
		if (customItem == null) throw new IllegalArgumentException("No custom item is registered as " + idName);
		itemStack = customItem.createItemStack();
	}

	/**
	 * Wraps that stack itself; its custom item is null where it is not one.
	 */
	public CustomItemStack(ItemStack itemStack) {
		this.itemStack = itemStack;
		customItem = AdditionsAPI.isCustomItem(itemStack) ? AdditionsAPI.CUSTOM_ITEMS.get(itemStack.getItemMeta().getLocalizedName()) : null;
	}

	public CustomTexturedItem getCustomItem() { return customItem; }

	public ItemStack getItemStack() { return itemStack; }

	/**
	 * Lowers the durability the lore shows; at zero the stack breaks.
	 */
	public void reduceDurability(Player player, int amount) {
		ItemMeta meta = itemStack.getItemMeta();
		List<String> lore = meta.getLore();
		for (int i = 0; lore != null && i < lore.size(); i++) {
			String[] durability = ChatColor.stripColor(lore.get(i)).split("[: /]+");
			if (!durability[0].equals(CustomTexturedTool.DURABILITY)) continue;
			int left = Integer.parseInt(durability[1]) - amount;
			lore.set(i, CustomTexturedTool.durabilityLine(left, Integer.parseInt(durability[2])));
			meta.setLore(lore);
			itemStack.setItemMeta(meta);
			if (left <= 0) itemStack.setAmount(0);
		}
	}
}

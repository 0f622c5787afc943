// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Slots 0-35 hold the storage, 0 being the held slot, and 39 the helmet. Setters store a copy;
 * getters hand out the live stack.
 */
public class CraftInventoryPlayer implements PlayerInventory {
	private final ItemStack[] items = new ItemStack[41];

	@Override
	public ItemStack getItem(int index) { return items[index]; }

	@Override
	public void setItem(int index, ItemStack item) { items[index] = item == null ? null : item.clone(); }

	@Override
	public boolean contains(Material material) { return first(material) >= 0; }

	@Override
	public int first(Material material) {
		for (int i = 0; i < items.length; i++)
			if (items[i] != null && items[i].getType() == material && items[i].getAmount() > 0) return i;
		return -1;
	}

	@Override
	public ItemStack getItemInMainHand() { return items[0]; }

	@Override
	public void setItemInMainHand(ItemStack item) { setItem(0, item); }

	@Override
	public ItemStack getHelmet() { return items[39]; }

	@Override
	public void setHelmet(ItemStack helmet) { setItem(39, helmet); }
}

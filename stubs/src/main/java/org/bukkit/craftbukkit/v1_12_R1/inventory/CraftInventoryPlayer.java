// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Slots 0-35 hold the storage, 0 being the held slot, and 39 the helmet. Setters store a copy;
 * getters hand out the live stack. A stack of amount 0 leaves its slot empty.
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

	/**
	 * Puts each stack in the first empty storage slot, without merging; what finds no room is
	 * handed back by its argument index.
	 */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < added.length; i++) {
			int slot = 0;
			while (slot < 36 && items[slot] != null && items[slot].getAmount() > 0) slot++;
			if (slot < 36) setItem(slot, added[i]);
			else left.put(i, added[i]);
		}
		return left;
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

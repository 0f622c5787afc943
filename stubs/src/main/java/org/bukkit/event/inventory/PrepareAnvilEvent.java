// Stand-in for the Minecraft server.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent extends Event {
	private final AnvilInventory inventory;
	/**
	 * The result is fixed; Bukkit's event also has setResult.
	 */
	private final ItemStack result;

	public PrepareAnvilEvent(AnvilInventory inventory, ItemStack result) {
		this.inventory = inventory;
		this.result = result;
	}

	public AnvilInventory getInventory() { return inventory; }

	public ItemStack getResult() { return result; }
}

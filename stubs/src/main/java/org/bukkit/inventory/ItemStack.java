// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An amount of 0 or less means the stack is empty.
 */
public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private ItemMeta meta;
	private Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public boolean hasItemMeta() { return meta != null; }

	/**
	 * A copy: changes reach the stack through setItemMeta.
	 */
	public ItemMeta getItemMeta() { return meta == null ? (type == Material.AIR ? null : new CraftMetaItem()) : meta.clone(); }

	/**
	 * Always returns true; Bukkit returns false when the meta does not suit the material.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/**
	 * Takes any enchantment and level; Bukkit throws when the level is out of range.
	 */
	public void addEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	public boolean containsEnchantment(Enchantment enchantment) { return enchantments.containsKey(enchantment); }

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta == null ? null : meta.clone();
			copy.enchantments = new HashMap<>(enchantments);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}

/*
 * Reads an item's attack damage from the first lore line containing that label, defaulting to 1.
 */
package com.peldalio.destroyer.util;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class GetAttackDamage {
	
	public static Float getDamage(ItemStack item){
		List<String> lore = item.getItemMeta().getLore();
		for (String s : lore) {
			if (s.contains("Attack Damage")) {
				s = ChatColor.stripColor(s).replace("Attack Damage", "").trim();
				// A non-numeric remainder throws NumberFormatException.
				return Float.valueOf(s);
			}
		}
		return 1F;
	}
}

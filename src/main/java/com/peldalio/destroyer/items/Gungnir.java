/*
 * Defines an enchantable diamond-sword custom tool with 4000 fake durability, adding 2 attack
 * speed and 17.0 attack damage; Items turns its left-clicks into a RangeExtend.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedTool;

import net.md_5.bungee.api.ChatColor;

import us.fihgu.toolbox.item.DamageableItem;

public class Gungnir extends CustomTexturedTool {
	
	public Gungnir() {
		super(DamageableItem.DIAMOND_SWORD, "destroyer:gungnir", "gungnir");
		setDisplayName(ChatColor.LIGHT_PURPLE + "Gungnir");
		setAttributeVisibility(false);
		setToolLikeAttributes(true);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(true);
		setFakeDurability(4000);
		addAttackSpeed(2);
		addAttackDamage(17.0);
	}
}

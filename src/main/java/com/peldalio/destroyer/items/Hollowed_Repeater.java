/*
 * Defines an enchantable diamond-sword custom tool with 4500 fake durability, adding 1.5 attack
 * speed and 21.5 attack damage; Items makes its right-clicks fire Bullets.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedTool;

import net.md_5.bungee.api.ChatColor;

import us.fihgu.toolbox.item.DamageableItem;

public class Hollowed_Repeater extends CustomTexturedTool {
	
	public Hollowed_Repeater() {
		super(DamageableItem.DIAMOND_SWORD, "destroyer:hollowed_repeater", "hollowed_repeater");
		setDisplayName(ChatColor.RED + "Hollowed Repeater");
		setAttributeVisibility(false);
		setToolLikeAttributes(true);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(true);
		setFakeDurability(4500);
		addAttackSpeed(1.5);
		addAttackDamage(21.5);
	}
}

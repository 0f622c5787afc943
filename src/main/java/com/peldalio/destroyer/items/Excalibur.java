/*
 * Defines an enchantable custom tool on a diamond sword base, with tool-like attributes and 6000
 * fake durability; it adds 3 attack speed and 28.5 attack damage.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedTool;

import net.md_5.bungee.api.ChatColor;

import us.fihgu.toolbox.item.DamageableItem;

public class Excalibur extends CustomTexturedTool {
	
	public Excalibur() {
		super(DamageableItem.DIAMOND_SWORD, "destroyer:excalibur", "excalibur");
		setDisplayName(ChatColor.LIGHT_PURPLE + "Excalibur");
		setAttributeVisibility(false);
		setToolLikeAttributes(true);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(true);
		setFakeDurability(6000);
		addAttackSpeed(3);
		addAttackDamage(28.5);
	}
}

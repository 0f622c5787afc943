/*
 * Defines an enchantable custom tool on a diamond sword base, with tool-like attributes and 6000
 * fake durability; it adds 3 attack speed and 28.5 attack damage, with attribute and unbreakable
 * tooltips hidden.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedTool;

import net.md_5.bungee.api.ChatColor;

import us.fihgu.toolbox.item.DamageableItem;

public class True_Nights_Edge extends CustomTexturedTool {

	public True_Nights_Edge() {
		super(DamageableItem.DIAMOND_SWORD, "destroyer:true_nights_edge", "true_nights_edge");
		setDisplayName(ChatColor.YELLOW + "True Night's Edge");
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

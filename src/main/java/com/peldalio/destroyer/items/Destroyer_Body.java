/*
 * Defines an unbreakable, non-enchantable custom item on a diamond hoe base, with hoe abilities
 * turned off and its attribute and unbreakable tooltips hidden.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;

import us.fihgu.toolbox.item.DamageableItem;

public class Destroyer_Body extends CustomTexturedItem {
	
	public Destroyer_Body() {
		super(DamageableItem.DIAMOND_HOE, "destroyer:destroyer_body", "destroyer_body");
		setDisplayName("Destroyer Body");
		setAttributeVisibility(false);
		setHoeAbilities(false);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(false);
	}
}

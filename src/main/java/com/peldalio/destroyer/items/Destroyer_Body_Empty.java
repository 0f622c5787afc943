/*
 * Defines the custom item shown as "Destroyer Hull", built on a diamond hoe, unbreakable and
 * non-enchantable, with hoe abilities off and attribute and unbreakable tooltips hidden.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;

import us.fihgu.toolbox.item.DamageableItem;

public class Destroyer_Body_Empty extends CustomTexturedItem {
	
	public Destroyer_Body_Empty() {
		super(DamageableItem.DIAMOND_HOE, "destroyer:destroyer_body_empty", "destroyer_body_empty");
		setDisplayName("Destroyer Hull");
		setAttributeVisibility(false);
		setHoeAbilities(false);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(false);
	}
}

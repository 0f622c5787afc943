/*
 * Defines an unbreakable, non-enchantable custom item on a diamond hoe base; Items puts it in the
 * helmet slot when it is right-clicked.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;

import us.fihgu.toolbox.item.DamageableItem;

public class Destroyer_Mask extends CustomTexturedItem {

	public Destroyer_Mask() {
		super(DamageableItem.DIAMOND_HOE, "destroyer:destroyer_mask", "destroyer_mask");
		setDisplayName("The Destroyer Mask");
		setAttributeVisibility(false);
		setHoeAbilities(false);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(false);
	}
}

/*
 * Defines an unbreakable, non-enchantable custom item on a diamond hoe base; right-clicking a
 * block with it makes Items create a Probe there.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;

import us.fihgu.toolbox.item.DamageableItem;

public class Destroyer_Probe extends CustomTexturedItem {

	public Destroyer_Probe() {
		super(DamageableItem.DIAMOND_HOE, "destroyer:destroyer_probe", "destroyer_probe");
		setDisplayName("Destroyer Probe");
		setAttributeVisibility(false);
		setHoeAbilities(false);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(false);
	}
}

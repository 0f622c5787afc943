// Replacement for the AdditionsAPI plug-in, written from the calls of the plug-ins that use it.
package us.fihgu.toolbox.item;

import org.bukkit.Material;

public enum DamageableItem {
	DIAMOND_HOE(Material.DIAMOND_HOE), DIAMOND_SWORD(Material.DIAMOND_SWORD);

	private final Material material;

	DamageableItem(Material material) { this.material = material; }

	public Material getMaterial() { return material; }
}

// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * Declares only a few of Bukkit's ArmorStand methods.
 */
public interface ArmorStand extends LivingEntity {
	ItemStack getHelmet();

	void setHelmet(ItemStack item);

	EulerAngle getHeadPose();

	void setHeadPose(EulerAngle pose);
}

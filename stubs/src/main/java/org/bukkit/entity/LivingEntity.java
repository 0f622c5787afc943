// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Holds a subset of Bukkit's LivingEntity methods, so code calling any other method will not
 * compile against this stub.
 */
public interface LivingEntity extends Entity, ProjectileSource {
	double getHealth();

	void setHealth(double health);

	void damage(double amount, Entity source);

	AttributeInstance getAttribute(Attribute attribute);

	Location getEyeLocation();

	boolean addPotionEffect(PotionEffect effect, boolean force);

	boolean hasPotionEffect(PotionEffectType type);

	void setRemoveWhenFarAway(boolean remove);
}

// Stand-in for the Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Not cancellable and carries no damage cause, unlike Bukkit's event.
 */
public class EntityDamageByEntityEvent extends Event {
	private final Entity damager, entity;
	private double damage;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee, double damage) {
		this.damager = damager;
		this.entity = damagee;
		this.damage = damage;
	}

	public Entity getDamager() { return damager; }

	public Entity getEntity() { return entity; }

	public double getDamage() { return damage; }

	public void setDamage(double damage) { this.damage = damage; }
}

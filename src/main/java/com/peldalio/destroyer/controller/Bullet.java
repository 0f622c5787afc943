/*
 * Launches an arrow from a player's eye and keeps a damage value with it, which this class never
 * gives to the arrow.
 */
package com.peldalio.destroyer.controller;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;

public class Bullet {
	public Arrow arrow;
	private Float damage;
	
	public Bullet(Float damage, Player shooter, Arrow.PickupStatus status) {
		Location loc = shooter.getEyeLocation();
		arrow = shooter.launchProjectile(Arrow.class, shooter.getEyeLocation().getDirection());
		// Replaces the launch velocity, taking the unit look vector times 4 for a speed of 4.
		arrow.setVelocity(loc.getDirection().multiply(4));
		arrow.setShooter(shooter);
		arrow.setPickupStatus(status);
		setDamage(damage);
	}

	public Float getDamage() {
		return damage;
	}

	public void setDamage(Float damage) {
		this.damage = damage;
	}

}

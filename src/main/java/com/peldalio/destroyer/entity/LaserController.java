/*
 * Implements a burning arrow that carries a fixed damage amount and is removed on its first hit.
 * `spawn` copies `damage` into a new instance, sets it alight and adds it to the world. The hit
 * override then damages the struck entity, unless it is an armor stand or a `ProbeController`.
 */
package com.peldalio.destroyer.entity;

import net.minecraft.server.v1_12_R1.DamageSource;
import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.EntityTippedArrow;
import net.minecraft.server.v1_12_R1.MovingObjectPosition;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class LaserController extends EntityTippedArrow {

	/**
	 * Damage dealt per hit, unboxed when the arrow strikes. It must not be null.
	 */
	private Float damage;
	
	public LaserController(World world, Float dmg) {
		super(world);
		damage = dmg;
	}
	
	// On hit: damages the struck entity unless it is part of the boss, then removes the laser
	@Override
	protected void a(MovingObjectPosition position) {
        if (position.entity != null) {
            // The armor-stand segments and the probe vexes are spared. `super` is not called, so
            // the vanilla arrow hit behaviour never runs.
            if (!(position.entity instanceof EntityArmorStand) && !(position.entity instanceof ProbeController)) {
            	position.entity.damageEntity(DamageSource.projectile(this, this.shooter), damage);
            }
        }
        // Removal happens whether or not an entity was hit. A block hit therefore also ends the
        // laser.
        if (!this.world.isClientSide)
            this.die();
	}
	
	public Arrow spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		LaserController ent = new LaserController(world, damage);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		// `setOnFire` takes seconds and multiplies by 20 into ticks. Dividing `Integer.MAX_VALUE`
		// by 20 gives 107374182, and times 20 that is 2147483640, which stays inside `int` range.
		ent.setOnFire(Integer.MAX_VALUE / 20);
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (Arrow) ent.getBukkitEntity();
	}
}

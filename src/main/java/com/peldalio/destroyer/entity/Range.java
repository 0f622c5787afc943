package com.peldalio.destroyer.entity;

import net.minecraft.server.v1_12_R1.DamageSource;
import net.minecraft.server.v1_12_R1.EntityTippedArrow;
import net.minecraft.server.v1_12_R1.MovingObjectPosition;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class Range extends EntityTippedArrow {

	private Float damage;
	
	/**
	 * dmg must be non-null, since it is unboxed when the hit deals damage.
	 */
	public Range(World world, Float dmg) {
		super(world);
		damage = dmg;
	}
	
	// On hit: damages the struck entity as a projectile from its shooter, then removes the arrow
	@Override
	protected void a(MovingObjectPosition position) {
		if (position.entity != null) {
			position.entity.damageEntity(DamageSource.projectile(this, this.shooter), damage);
		}
		// Removal happens on any hit, block or entity.
		if (!this.world.isClientSide)
			this.die();
	}
	
	public Arrow spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		// The spawned arrow copies this instance's damage.
		Range ent = new Range(world, damage);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (Arrow) ent.getBukkitEntity();
	}
}

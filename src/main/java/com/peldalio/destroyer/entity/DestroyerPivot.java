/*
 * Provides a bare armor stand that is invisible, invulnerable and unaffected by gravity, with no
 * helmet, armor or health changes. `spawn` places a new one at the given position and returns its
 * Bukkit view.
 */
package com.peldalio.destroyer.entity;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class DestroyerPivot extends EntityArmorStand {

	public DestroyerPivot(World world) {
		super(world);
	}
	
	@Override
	protected void initAttributes() {
		super.initAttributes();
		setInvulnerable(true);
		setNoGravity(true);
		setInvisible(true);
		setBasePlate(false);
		setCustomName("Destroyer Head");
		setCustomNameVisible(false);
	}
	
	/**
	 * The receiver itself is never added to the world. A fresh stand is built in the location's
	 * world, positioned with its yaw and pitch, and added with reason `CUSTOM`.
	 */
	public ArmorStand spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		DestroyerPivot ent = new DestroyerPivot(world);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (ArmorStand) ent.getBukkitEntity();
	}
}

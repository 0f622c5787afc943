/*
 * Supplies an invisible, invulnerable marker armor stand that wears the probe item as its helmet.
 * `spawn` places a new one at a location. Unlike the other segments, it sets no name, armor or
 * health.
 */
package com.peldalio.destroyer.entity;

import com.chrismin13.additionsapi.items.CustomItemStack;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class DestroyerProbe extends EntityArmorStand {
	private CustomItemStack probe = new CustomItemStack("destroyer:destroyer_probe");
	
	public DestroyerProbe(World world) {
		super(world);
	}
	
	@Override
	protected void initAttributes() {
		super.initAttributes();
		setInvulnerable(true);
		setNoGravity(true);
		setInvisible(true);
		// Marker mode gives the stand a minimal hitbox, so it does not collide with entities
		// around it.
		setMarker(true);
		setBasePlate(false);
	}
	
	/**
	 * Builds and adds a new stand. This instance only provides the helmet item.
	 */
	public ArmorStand spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		DestroyerProbe ent = new DestroyerProbe(world);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		
		ArmorStand cEnt = (ArmorStand) ent.getBukkitEntity();
		cEnt.setHelmet(probe.getItemStack());
		
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (ArmorStand) ent.getBukkitEntity();
	}
}

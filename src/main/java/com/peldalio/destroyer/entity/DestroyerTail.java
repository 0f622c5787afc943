/*
 * Defines an invisible, gravity-free, invulnerable armor stand that wears the tail segment item as
 * its helmet. `spawn` creates a fresh stand at a location, sets its helmet, 17.5 armor and 800
 * health through the Bukkit view, then adds it to the world.
 */
package com.peldalio.destroyer.entity;

import com.chrismin13.additionsapi.items.CustomItemStack;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class DestroyerTail extends EntityArmorStand {
	private CustomItemStack head = new CustomItemStack("destroyer:destroyer_tail");
	/**
	 * At 17.5 this is the highest armor value among the segments; the body uses 15 and the head 0.
	 */
	private Double armor = 17.5D;
	
	public DestroyerTail(World world) {
		super(world);
	}
	
	@Override
	protected void initAttributes() {
		super.initAttributes();
		setInvulnerable(true);
		setNoGravity(true);
		setInvisible(true);
		setBasePlate(false);
		setCustomName("Destroyer Tail");
		setCustomNameVisible(false);
	}
	
	/**
	 * Returns a newly built stand, not this instance, which only contributes its helmet and armor
	 * settings.
	 */
	public ArmorStand spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		DestroyerTail ent = new DestroyerTail(world);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		
		ArmorStand cEnt = (ArmorStand) ent.getBukkitEntity();
		cEnt.setHelmet(head.getItemStack());
		cEnt.getAttribute(Attribute.GENERIC_ARMOR).setBaseValue(armor);
		cEnt.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(800D);
		cEnt.setHealth(800D);
		
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (ArmorStand) ent.getBukkitEntity();
	}
}

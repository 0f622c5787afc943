/*
 * Defines an invisible, gravity-free, invulnerable armor stand that wears the body segment item as
 * its helmet. `spawn` builds a fresh stand in the location's world, then sets its helmet, armor
 * and health through its Bukkit view before adding it to the world.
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

public class DestroyerBody extends EntityArmorStand {
	private CustomItemStack head = new CustomItemStack("destroyer:destroyer_body");
	/**
	 * Base value for the armor attribute, applied only in `spawn`.
	 */
	private Double armor = 15D;
	
	public DestroyerBody(World world) {
		super(world);
	}
	
	@Override
	protected void initAttributes() {
		super.initAttributes();
		setInvulnerable(true);
		setNoGravity(true);
		setInvisible(true);
		setBasePlate(false);
		setCustomName("Destroyer Body");
		setCustomNameVisible(false);
	}
	
	/**
	 * Spawns a new entity rather than this one; the receiver only supplies the helmet item and the
	 * armor value, so the returned stand is a different object.
	 */
	public ArmorStand spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		DestroyerBody ent = new DestroyerBody(world);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		
		ArmorStand cEnt = (ArmorStand) ent.getBukkitEntity();
		cEnt.setHelmet(head.getItemStack());
		cEnt.getAttribute(Attribute.GENERIC_ARMOR).setBaseValue(armor);
		cEnt.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(800D);
		cEnt.setHealth(800D);
		
		// Equipment and attributes are set before the entity joins the world, so it appears
		// already dressed.
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (ArmorStand) ent.getBukkitEntity();
	}
}

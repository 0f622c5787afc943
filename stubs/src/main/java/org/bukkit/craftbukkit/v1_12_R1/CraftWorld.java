// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.EntityCreature;
import net.minecraft.server.v1_12_R1.EntityItem;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.EntityMonster;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps each sound played, as {name, category, location}, and each particle spawned, as
 * {particle, location, count, offset x, y, z}.
 */
public class CraftWorld implements World {
	private final WorldServer world = new WorldServer(this);
	public final List<Object[]> sounds = new ArrayList<>(), particles = new ArrayList<>();

	public WorldServer getHandle() { return world; }

	@Override
	public Block getBlockAt(Location location) {
		Location at = new Location(this, Math.floor(location.getX()), Math.floor(location.getY()), Math.floor(location.getZ()));
		return new Block() {
			@Override
			public Material getType() { return at.getY() < WorldServer.GROUND ? Material.STONE : Material.AIR; }

			@Override
			public Location getLocation() { return at.clone(); }
		};
	}

	@Override
	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<>();
		for (net.minecraft.server.v1_12_R1.Entity entity : world.entities)
			entities.add(entity.getBukkitEntity());
		return entities;
	}

	/**
	 * Entities standing within the box of x, y and z either side of the location.
	 */
	@Override
	public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		// Tests only each entity's position, not its bounding box as CraftWorld does.
		for (net.minecraft.server.v1_12_R1.Entity entity : world.entities)
			if (Math.abs(entity.locX - location.getX()) <= x && Math.abs(entity.locY - location.getY()) <= y && Math.abs(entity.locZ - location.getZ()) <= z)
				near.add(entity.getBukkitEntity());
		return near;
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		EntityLiving entity;
		// Only zombies and cows spawn, a cow as a plain creature; CraftWorld spawns most entity
		// types.
		if (type == EntityType.ZOMBIE) entity = new EntityMonster(world);
		else if (type == EntityType.COW) entity = new EntityCreature(world);
		else throw new IllegalArgumentException("Cannot spawn " + type);
		entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		world.addEntity(entity, null);
		return entity.getBukkitEntity();
	}

	@Override
	public Item dropItemNaturally(Location location, ItemStack item) {
		EntityItem entity = new EntityItem(world, item.clone());
		// The item is placed exactly at the location, while CraftWorld adds a small random offset.
		entity.setLocation(location.getX(), location.getY(), location.getZ(), 0, 0);
		world.addEntity(entity, null);
		return (Item) entity.getBukkitEntity();
	}

	/**
	 * Records the enum name, where CraftBukkit sends the sound's namespaced key.
	 */
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) { playSound(location, sound.name(), volume, pitch); }

	@Override
	public void playSound(Location location, String sound, float volume, float pitch) { playSound(location, sound, SoundCategory.MASTER, volume, pitch); }

	@Override
	public void playSound(Location location, String sound, SoundCategory category, float volume, float pitch) {
		sounds.add(new Object[] {sound, category, location.clone()});
	}

	@Override
	public void spawnParticle(Particle particle, Location location, int count) { spawnParticle(particle, location, count, 0, 0, 0); }

	@Override
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
		spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, 1);
	}

	@Override
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		particles.add(new Object[] {particle, location.clone(), count, offsetX, offsetY, offsetZ});
	}
}

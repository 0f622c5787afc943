// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.List;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.EntityArrow;
import net.minecraft.server.v1_12_R1.EntityCreature;
import net.minecraft.server.v1_12_R1.EntityItem;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.EntityMonster;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.EntityVex;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class CraftEntity implements org.bukkit.entity.Entity {
	protected final Entity entity;

	public CraftEntity(Entity entity) { this.entity = entity; }

	public static CraftEntity getEntity(Entity entity) {
		if (entity instanceof EntityPlayer) return new CraftPlayer(entity);
		if (entity instanceof EntityVex) return new CraftVex(entity);
		if (entity instanceof EntityMonster) return new CraftMonster(entity);
		if (entity instanceof EntityCreature) return new CraftCreature(entity);
		if (entity instanceof EntityArmorStand) return new CraftArmorStand(entity);
		if (entity instanceof EntityLiving) return new CraftLivingEntity(entity);
		if (entity instanceof EntityArrow) return new CraftArrow(entity);
		if (entity instanceof EntityItem) return new CraftItem(entity);
		return new CraftEntity(entity);
	}

	public Entity getHandle() { return entity; }

	@Override
	public Location getLocation() { return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch); }

	@Override
	public CraftWorld getWorld() { return entity.world.getWorld(); }

	@Override
	public boolean teleport(Location location) {
		// Always succeeds and keeps the world, while CraftBukkit refuses when the entity is dead
		// or carries passengers.
		entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		return true;
	}

	@Override
	public Vector getVelocity() { return new Vector(entity.motX, entity.motY, entity.motZ); }

	@Override
	public void setVelocity(Vector velocity) {
		entity.motX = velocity.getX();
		entity.motY = velocity.getY();
		entity.motZ = velocity.getZ();
	}

	@Override
	public List<org.bukkit.entity.Entity> getNearbyEntities(double x, double y, double z) {
		List<org.bukkit.entity.Entity> near = getWorld().getNearbyEntities(getLocation(), x, y, z);
		// With no equals override, this removes only this same wrapper object, whereas CraftBukkit
		// entities are equal by entity id.
		near.remove(this);
		return near;
	}

	@Override
	public int getEntityId() { return entity.getId(); }

	@Override
	public EntityType getType() { return EntityType.UNKNOWN; }

	@Override
	public void remove() { entity.die(); }

	@Override
	public boolean isDead() { return entity.dead; }

	@Override
	public void setGravity(boolean gravity) { entity.setNoGravity(!gravity); }

	@Override
	public void setSilent(boolean silent) { entity.setSilent(silent); }
}

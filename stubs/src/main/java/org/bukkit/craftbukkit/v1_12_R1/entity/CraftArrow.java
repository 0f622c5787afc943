// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityArrow;

import org.bukkit.entity.Arrow;
import org.bukkit.projectiles.ProjectileSource;

public class CraftArrow extends CraftEntity implements Arrow {
	public CraftArrow(Entity entity) { super(entity); }

	@Override
	public EntityArrow getHandle() { return (EntityArrow) entity; }

	@Override
	public ProjectileSource getShooter() { return getHandle().shooter == null ? null : (ProjectileSource) getHandle().shooter.getBukkitEntity(); }

	/**
	 * A null or non-entity source fails the cast here; CraftBukkit accepts both.
	 */
	@Override
	public void setShooter(ProjectileSource source) { getHandle().shooter = ((CraftEntity) source).getHandle(); }

	@Override
	public PickupStatus getPickupStatus() { return getHandle().pickup; }

	@Override
	public void setPickupStatus(PickupStatus status) { getHandle().pickup = status; }
}

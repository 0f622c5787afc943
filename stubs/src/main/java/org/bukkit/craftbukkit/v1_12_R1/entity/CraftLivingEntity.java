// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.DamageSource;
import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityArrow;
import net.minecraft.server.v1_12_R1.EntityInsentient;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.EntityTippedArrow;
import net.minecraft.server.v1_12_R1.GenericAttributes;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	public CraftLivingEntity(Entity entity) { super(entity); }

	@Override
	public EntityLiving getHandle() { return (EntityLiving) entity; }

	@Override
	public double getHealth() { return getHandle().getHealth(); }

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > getHandle().getMaxHealth())
			throw new IllegalArgumentException("Health must be between 0 and " + getHandle().getMaxHealth() + "(" + health + ")");
		getHandle().setHealth((float) health);
	}

	@Override
	public void damage(double amount, org.bukkit.entity.Entity source) {
		// Every source is cast to CraftEntity and wrapped in one plain DamageSource, so a null
		// source throws here; CraftBukkit instead picks a player or mob attack source by the kind
		// of entity, and a generic one for null.
		getHandle().damageEntity(new DamageSource(((CraftEntity) source).getHandle()), (float) amount);
	}

	@Override
	public AttributeInstance getAttribute(Attribute attribute) {
		return (AttributeInstance) getHandle().getAttributeInstance(GenericAttributes.ALL[attribute.ordinal()]);
	}

	@Override
	public Location getEyeLocation() {
		Location eye = getLocation();
		eye.setY(eye.getY() + entity.getHeadHeight());
		return eye;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		// The force flag is ignored: any existing effect of the type is replaced and true
		// returned, where Bukkit returns false unless force is set.
		getHandle().effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public boolean hasPotionEffect(PotionEffectType type) { return getHandle().effects.containsKey(type); }

	@Override
	public void setRemoveWhenFarAway(boolean remove) {
		if (entity instanceof EntityInsentient) ((EntityInsentient) entity).persistent = !remove;
	}

	/**
	 * Arrows only: one leaves the eyes with the given velocity, shot by this entity.
	 */
	@Override
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
		EntityArrow arrow = new EntityTippedArrow(entity.world);
		Location eye = getEyeLocation();
		arrow.setLocation(eye.getX(), eye.getY(), eye.getZ(), eye.getYaw(), eye.getPitch());
		arrow.shooter = entity;
		entity.world.addEntity(arrow, null);
		T launched = projectile.cast(arrow.getBukkitEntity());
		launched.setVelocity(velocity);
		return launched;
	}
}

// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityCreature;
import net.minecraft.server.v1_12_R1.EntityLiving;

import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;

/**
 * Sets the goal target without an event.
 */
public class CraftCreature extends CraftLivingEntity implements Creature {
	public CraftCreature(Entity entity) { super(entity); }

	@Override
	public EntityCreature getHandle() { return (EntityCreature) entity; }

	@Override
	public void setTarget(LivingEntity target) {
		getHandle().setGoalTarget(target == null ? null : ((CraftLivingEntity) target).getHandle());
	}

	@Override
	public LivingEntity getTarget() {
		EntityLiving target = getHandle().getGoalTarget();
		return target == null ? null : (LivingEntity) target.getBukkitEntity();
	}
}

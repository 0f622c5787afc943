// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityArmorStand;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
	public CraftArmorStand(Entity entity) { super(entity); }

	@Override
	public EntityArmorStand getHandle() { return (EntityArmorStand) entity; }

	@Override
	public EntityType getType() { return EntityType.ARMOR_STAND; }

	@Override
	public ItemStack getHelmet() { return getHandle().helmet == null ? new ItemStack(Material.AIR) : getHandle().helmet; }

	@Override
	public void setHelmet(ItemStack item) { getHandle().helmet = item == null ? null : item.clone(); }

	@Override
	public EulerAngle getHeadPose() { return getHandle().headPose; }

	@Override
	public void setHeadPose(EulerAngle pose) { getHandle().headPose = pose; }
}

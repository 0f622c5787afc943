// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityVex;

import org.bukkit.entity.Vex;

public class CraftVex extends CraftMonster implements Vex {
	public CraftVex(Entity entity) { super(entity); }

	@Override
	public EntityVex getHandle() { return (EntityVex) entity; }
}

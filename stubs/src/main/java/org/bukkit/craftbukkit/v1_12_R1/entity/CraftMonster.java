// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;

import org.bukkit.entity.Monster;

public class CraftMonster extends CraftCreature implements Monster {
	public CraftMonster(Entity entity) { super(entity); }
}

// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityMonster extends EntityCreature {
	public EntityMonster(World world) { super(world); }
}

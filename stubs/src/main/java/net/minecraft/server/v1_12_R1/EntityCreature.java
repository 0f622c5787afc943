// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityCreature extends EntityInsentient {
	public EntityCreature(World world) { super(world); }
}

// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public abstract class EntityHuman extends EntityLiving {
	public EntityHuman(World world) { super(world); }
}

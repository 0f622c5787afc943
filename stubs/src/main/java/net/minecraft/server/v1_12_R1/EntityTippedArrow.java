// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityTippedArrow extends EntityArrow {
	public EntityTippedArrow(World world) { super(world); }
}

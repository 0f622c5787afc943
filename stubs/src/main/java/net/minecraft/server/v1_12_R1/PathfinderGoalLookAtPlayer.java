// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
	public PathfinderGoalLookAtPlayer(EntityInsentient entity, Class<? extends Entity> target, float range) {}
}

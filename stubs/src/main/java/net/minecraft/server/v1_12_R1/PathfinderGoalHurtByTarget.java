// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalHurtByTarget extends PathfinderGoal {
	public PathfinderGoalHurtByTarget(EntityCreature entity, boolean callForHelp, Class<?>... ignore) {}
}

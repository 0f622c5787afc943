// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class PathfinderGoalSelector {
	private final List<PathfinderGoal> goals = new ArrayList<>();

	/**
	 * Drops the priority, which the server's selector keeps to rank its goals.
	 */
	public void a(int priority, PathfinderGoal goal) { goals.add(goal); }
}

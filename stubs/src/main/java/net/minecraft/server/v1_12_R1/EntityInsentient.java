// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

/**
 * Goals are kept, not run: the stand-in has no mob AI.
 */
public class EntityInsentient extends EntityLiving {
	public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector(), targetSelector = new PathfinderGoalSelector();
	public boolean persistent;
	private EntityLiving goalTarget;

	public EntityInsentient(World world) {
		super(world);
		r();
	}

	protected void r() {}

	public EntityLiving getGoalTarget() { return goalTarget; }

	public void setGoalTarget(EntityLiving target) { goalTarget = target; }
}

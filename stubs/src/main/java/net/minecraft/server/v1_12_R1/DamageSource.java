// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class DamageSource {
	/**
	 * The entity that struck: the projectile itself where there is one.
	 */
	public final Entity direct;

	public DamageSource(Entity direct) { this.direct = direct; }

	public static DamageSource projectile(Entity projectile, Entity shooter) { return new DamageSource(projectile); }
}

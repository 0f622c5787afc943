// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

/**
 * Flies: no gravity, and it passes through blocks.
 */
public class EntityVex extends EntityMonster {
	public EntityVex(World world) {
		super(world);
		fireProof = true;
		setSize(0.4F, 0.8F);
		setNoGravity(true);
	}
}

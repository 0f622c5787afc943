// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

/**
 * What a projectile met: an entity, or a block where entity is null.
 */
public class MovingObjectPosition {
	public Entity entity;

	public MovingObjectPosition(Entity entity) { this.entity = entity; }
}

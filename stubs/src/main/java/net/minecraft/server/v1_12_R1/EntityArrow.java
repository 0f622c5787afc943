// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.Arrow.PickupStatus;

public class EntityArrow extends Entity {
	public Entity shooter;
	public PickupStatus pickup = PickupStatus.DISALLOWED;

	public EntityArrow(World world) {
		super(world);
		setSize(0.5F, 0.5F);
	}

	/**
	 * Hits the first living entity (not its shooter) or the ground on its way this tick.
	 */
	@Override
	void move() {
		double reach = locY + motY >= World.GROUND ? 2 : locY < World.GROUND ? 0 : (locY - World.GROUND) / -motY;
		Entity hit = null;
		for (Entity entity : world.entities) {
			if (!(entity instanceof EntityLiving) || entity == shooter || entity instanceof EntityArmorStand && ((EntityArmorStand) entity).isMarker())
				continue;
			double at = entity.meet(locX, locY, locZ, motX, motY, motZ);
			if (at <= reach) {
				reach = at;
				hit = entity;
			}
		}
		if (reach <= 1) a(new MovingObjectPosition(hit));
		if (!dead) super.move();
	}

	/**
	 * A plain arrow deals twice its speed, rounded up, and is gone.
	 */
	protected void a(MovingObjectPosition position) {
		if (position.entity != null)
			position.entity.damageEntity(DamageSource.projectile(this, shooter), (float) Math.ceil(2 * Math.sqrt(motX * motX + motY * motY + motZ * motZ)));
		die();
	}
}

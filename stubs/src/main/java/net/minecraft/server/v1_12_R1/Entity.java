// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;

public class Entity {
	private static int entityCount;
	private final int id = ++entityCount;
	private CraftEntity bukkitEntity;
	public World world;
	public double locX, locY, locZ, motX, motY, motZ;
	public float yaw, pitch, width = 0.6F, length = 1.8F;
	public boolean dead;
	protected boolean fireProof;
	private boolean invulnerable, noGravity, invisible, silent, customNameVisible;
	private String customName;
	private int fireSeconds;

	public Entity(World world) { this.world = world; }

	public int getId() { return id; }

	public CraftEntity getBukkitEntity() {
		if (bukkitEntity == null) bukkitEntity = CraftEntity.getEntity(this);
		return bukkitEntity;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	protected void setSize(float width, float length) {
		this.width = width;
		this.length = length;
	}

	public float getHeadHeight() { return length * 0.85F; }

	public boolean isInvulnerable() { return invulnerable; }

	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

	public boolean isNoGravity() { return noGravity; }

	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

	public void setInvisible(boolean invisible) { this.invisible = invisible; }

	public void setSilent(boolean silent) { this.silent = silent; }

	public void setCustomName(String name) { customName = name; }

	public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

	public void setOnFire(int seconds) { fireSeconds = seconds; }

	/**
	 * Only living entities take damage.
	 */
	public boolean damageEntity(DamageSource source, float amount) { return false; }

	/**
	 * In this stub the entity leaves the world's list at once, unlike the real server, which only
	 * marks it dead and removes it later.
	 */
	public void die() {
		dead = true;
		world.entities.remove(this);
	}

	void tick() {
		if (!noGravity) motY -= 0.08;
		move();
	}

	/**
	 * A falling entity that reaches the ground stops on it.
	 */
	void move() {
		if (!noGravity && motY < 0 && locY >= World.GROUND && locY + motY < World.GROUND) {
			locY = World.GROUND;
			motX = motY = motZ = 0;
		} else {
			locX += motX;
			locY += motY;
			locZ += motZ;
		}
	}

	/**
	 * Where on the way from (x, y, z) along (dx, dy, dz) this entity's box is first met, as a share
	 * of the way, or 2 where it is not met.
	 */
	double meet(double x, double y, double z, double dx, double dy, double dz) {
		double[] low = {locX - width / 2, locY, locZ - width / 2}, high = {locX + width / 2, locY + length, locZ + width / 2};
		double[] from = {x, y, z}, way = {dx, dy, dz};
		double in = 0, out = 1;
		for (int i = 0; i < 3; i++) {
			if (way[i] == 0) {
				if (from[i] < low[i] || from[i] > high[i]) return 2;
				continue;
			}
			double a = (low[i] - from[i]) / way[i], b = (high[i] - from[i]) / way[i];
			in = Math.max(in, Math.min(a, b));
			out = Math.min(out, Math.max(a, b));
		}
		return in <= out ? in : 2;
	}
}

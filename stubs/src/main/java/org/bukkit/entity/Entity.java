// Stand-in for the Minecraft server.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Holds only a few of Bukkit's Entity methods; the real interface declares many more.
 */
public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	List<Entity> getNearbyEntities(double x, double y, double z);

	int getEntityId();

	EntityType getType();

	void remove();

	boolean isDead();

	void setGravity(boolean gravity);

	void setSilent(boolean silent);
}

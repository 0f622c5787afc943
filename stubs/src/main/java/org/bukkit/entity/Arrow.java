// Stand-in for the Minecraft server.
package org.bukkit.entity;

public interface Arrow extends Projectile {
	PickupStatus getPickupStatus();

	void setPickupStatus(PickupStatus status);

	enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}

package com.peldalio.destroyer.util;

import org.bukkit.Location;

public class RayCast {
	
	/**
	 * The point that many blocks from the location along its direction.
	 */
	public static Location getTargetCoord(Location loc, float distance) {
		return loc.clone().add(loc.getDirection().multiply(distance));
	}
}

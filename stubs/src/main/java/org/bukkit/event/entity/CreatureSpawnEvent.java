// Stand-in for the Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public abstract class CreatureSpawnEvent extends Event {
	public enum SpawnReason { CUSTOM }
}

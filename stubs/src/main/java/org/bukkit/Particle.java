// Stand-in for the Minecraft server.
package org.bukkit;

public enum Particle { EXPLOSION_LARGE, EXPLOSION_HUGE, REDSTONE }

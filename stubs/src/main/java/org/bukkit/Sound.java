// Stand-in for the Minecraft server.
package org.bukkit;

public enum Sound { ENTITY_GENERIC_EXPLODE }

// Stand-in for the Minecraft server.
package org.bukkit.entity;

/**
 * Only the types the plug-in asks for or spawns; every other entity is UNKNOWN.
 */
public enum EntityType { ARMOR_STAND, ZOMBIE, COW, UNKNOWN }

// Stand-in for the Minecraft server.
package org.bukkit;

public enum Material {
	AIR, STONE, ARROW, DIAMOND_HOE, DIAMOND_SWORD, IRON_BLOCK, TNT, REDSTONE_BLOCK, NETHER_STAR, REDSTONE_COMPARATOR
}

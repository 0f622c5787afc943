// Stand-in for the Minecraft server.
package org.bukkit.boss;

public enum BarStyle { SEGMENTED_10 }

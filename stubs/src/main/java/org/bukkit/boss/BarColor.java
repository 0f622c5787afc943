// Stand-in for the Minecraft server.
package org.bukkit.boss;

public enum BarColor { RED }

// Stand-in for the Minecraft server.
package org.bukkit;

public enum SoundCategory { MASTER, MUSIC }

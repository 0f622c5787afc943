// Stand-in for the Minecraft server.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE, SPECTATOR }

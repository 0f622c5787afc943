// Stand-in for the Minecraft server.
package org.bukkit.command;

public interface ConsoleCommandSender {
	void sendMessage(String message);
}

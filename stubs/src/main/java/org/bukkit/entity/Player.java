// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity {
	GameMode getGameMode();

	PlayerInventory getInventory();

	/**
	 * Bukkit declares sendMessage on CommandSender, which Player extends; this stub declares it on
	 * Player itself.
	 */
	void sendMessage(String message);
}

// Stand-in for the Minecraft server.
package org.bukkit.boss;

import java.util.List;

import org.bukkit.entity.Player;

public interface BossBar {
	double getProgress();

	void setProgress(double progress);

	void addPlayer(Player player);

	List<Player> getPlayers();

	void removeAll();
}

// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * Sends no packets, unlike CraftBukkit's bar, which shows changes to its players.
 */
public class CraftBossBar implements BossBar {
	private final List<Player> players = new ArrayList<>();
	private double progress = 1.0;

	@Override
	public double getProgress() { return progress; }

	@Override
	public void setProgress(double progress) {
		if (progress < 0.0 || progress > 1.0) throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
		this.progress = progress;
	}

	@Override
	public void addPlayer(Player player) {
		if (!players.contains(player)) players.add(player);
	}

	@Override
	public List<Player> getPlayers() { return new ArrayList<>(players); }

	@Override
	public void removeAll() { players.clear(); }
}

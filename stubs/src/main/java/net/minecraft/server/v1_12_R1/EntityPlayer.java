// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer;

public class EntityPlayer extends EntityHuman {
	public final PlayerConnection playerConnection = new PlayerConnection();
	public final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	public final String name;
	public GameMode gameMode;

	public EntityPlayer(World world, String name, GameMode gameMode) {
		super(world);
		this.name = name;
		this.gameMode = gameMode;
		setSize(0.6F, 1.8F);
	}

	/**
	 * A player's client moves it; the server only teleports it.
	 */
	@Override
	void tick() {}
}

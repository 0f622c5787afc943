// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {
	public CraftPlayer(Entity entity) { super(entity); }

	@Override
	public EntityPlayer getHandle() { return (EntityPlayer) entity; }

	@Override
	public GameMode getGameMode() { return getHandle().gameMode; }

	@Override
	public PlayerInventory getInventory() { return getHandle().inventory; }

	/**
	 * Only adds it to a list; CraftBukkit sends it to the player's client.
	 */
	@Override
	public void sendMessage(String message) { getHandle().playerConnection.messages.add(message); }
}

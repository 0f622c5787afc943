/*
 * Plays an entity animation for a player by sending that player a raw animation packet about their
 * own entity.
 */
package com.peldalio.destroyer.util;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PacketPlayOutAnimation;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ArmSwing {
	
	public static void armSwingAnimation(Player player, int mode){

        EntityPlayer handle = ((CraftPlayer) player).getHandle();
        PacketPlayOutAnimation packet = new PacketPlayOutAnimation(handle, mode);
        // Only this player's connection receives the packet.
        handle.playerConnection.sendPacket(packet); 

	}
}

// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what was sent to the player.
 */
public class PlayerConnection {
	public final List<Packet> packets = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();

	public void sendPacket(Packet packet) { packets.add(packet); }
}

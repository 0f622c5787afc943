// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutAnimation implements Packet {
	public final int a, b;

	public PacketPlayOutAnimation(Entity entity, int animation) {
		a = entity.getId();
		b = animation;
	}
}

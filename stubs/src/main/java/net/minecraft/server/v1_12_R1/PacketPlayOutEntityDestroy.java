// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityDestroy implements Packet {
	public final int[] a;

	public PacketPlayOutEntityDestroy(int... ids) { a = ids; }
}

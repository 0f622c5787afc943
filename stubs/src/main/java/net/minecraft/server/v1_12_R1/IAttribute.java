// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public interface IAttribute {
	/**
	 * The default value.
	 */
	double b();
}

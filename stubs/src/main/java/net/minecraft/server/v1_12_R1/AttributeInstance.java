// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public interface AttributeInstance {
	double getValue();

	void setValue(double value);
}

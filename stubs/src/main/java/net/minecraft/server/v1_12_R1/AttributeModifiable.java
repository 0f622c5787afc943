// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

/**
 * Serves NMS and Bukkit alike, so both share one value.
 */
public class AttributeModifiable implements AttributeInstance, org.bukkit.attribute.AttributeInstance {
	private double value;

	public AttributeModifiable(double value) { this.value = value; }

	@Override
	public double getValue() { return value; }

	@Override
	public void setValue(double value) { this.value = value; }

	@Override
	public double getBaseValue() { return value; }

	@Override
	public void setBaseValue(double value) { this.value = value; }
}

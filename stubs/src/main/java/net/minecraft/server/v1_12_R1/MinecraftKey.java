// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class MinecraftKey {
	private final String id;

	/**
	 * In this stub the name is not lowercased, unlike the real key.
	 */
	public MinecraftKey(String name) { id = name.contains(":") ? name : "minecraft:" + name; }

	@Override
	public boolean equals(Object other) { return other instanceof MinecraftKey && ((MinecraftKey) other).id.equals(id); }

	@Override
	public int hashCode() { return id.hashCode(); }

	@Override
	public String toString() { return id; }
}

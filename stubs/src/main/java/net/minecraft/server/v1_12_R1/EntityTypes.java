// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityTypes {
	public static final RegistryMaterials<MinecraftKey, Class<? extends Entity>> b = new RegistryMaterials<>();
}

// Stand-in for the Minecraft server.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType INVISIBILITY = new PotionEffectType() {};
}

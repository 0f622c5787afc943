// Stand-in for the Minecraft server.
package org.bukkit.enchantments;

public abstract class Enchantment {
	public static final Enchantment ARROW_INFINITE = new Enchantment() {};
}

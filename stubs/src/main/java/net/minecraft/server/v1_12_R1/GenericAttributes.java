// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class GenericAttributes {
	public static final IAttribute maxHealth = () -> 20, FOLLOW_RANGE = () -> 32, c = () -> 0, MOVEMENT_SPEED = () -> 0.7,
			ATTACK_DAMAGE = () -> 2, g = () -> 0, h = () -> 0;
	/**
	 * In the order of Bukkit's Attribute: max health, follow range, knockback resistance, movement
	 * speed, attack damage, armor (g), armor toughness (h).
	 */
	public static final IAttribute[] ALL = {maxHealth, FOLLOW_RANGE, c, MOVEMENT_SPEED, ATTACK_DAMAGE, g, h};
}

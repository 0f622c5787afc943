// Stand-in for the Minecraft server.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's colours are defined here.
	 */
	DARK_GREEN('2'), GRAY('7');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)\u00a7[0-9A-FK-OR]", "");
	}
}

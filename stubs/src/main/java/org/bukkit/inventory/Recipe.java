// Stand-in for the Minecraft server.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}

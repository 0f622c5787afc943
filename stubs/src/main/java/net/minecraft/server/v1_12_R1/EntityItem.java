// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.inventory.ItemStack;

public class EntityItem extends Entity {
	/**
	 * A Bukkit stack here, not the server's own item stack.
	 */
	public final ItemStack item;

	public EntityItem(World world, ItemStack item) {
		super(world);
		this.item = item;
		setSize(0.25F, 0.25F);
	}
}

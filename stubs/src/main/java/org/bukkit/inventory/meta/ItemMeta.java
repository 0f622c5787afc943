// Stand-in for the Minecraft server.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Bukkit's ItemMeta also extends ConfigurationSerializable; this stub extends only Cloneable.
 */
public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	String getLocalizedName();

	void setLocalizedName(String name);

	List<String> getLore();

	void setLore(List<String> lore);

	void setUnbreakable(boolean unbreakable);

	ItemMeta clone();
}

// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String displayName, localizedName;
	private List<String> lore;
	private boolean unbreakable;

	@Override
	public String getDisplayName() { return displayName; }

	@Override
	public void setDisplayName(String name) { displayName = name; }

	@Override
	public String getLocalizedName() { return localizedName; }

	@Override
	public void setLocalizedName(String name) { localizedName = name; }

	@Override
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

	@Override
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

	@Override
	public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }

	@Override
	public CraftMetaItem clone() {
		try {
			return (CraftMetaItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}

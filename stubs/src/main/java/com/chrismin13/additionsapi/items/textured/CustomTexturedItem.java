// Replacement for the AdditionsAPI plug-in, written from the calls of the plug-ins that use it.
package com.chrismin13.additionsapi.items.textured;

import com.chrismin13.additionsapi.recipes.CustomShapedRecipe;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import us.fihgu.toolbox.item.DamageableItem;

public class CustomTexturedItem {
	private final DamageableItem base;
	private final String idName, textureName;
	private final List<CustomShapedRecipe> recipes = new ArrayList<>();
	private String displayName;
	private boolean unbreakable;

	public CustomTexturedItem(DamageableItem base, String idName, String textureName) {
		this.base = base;
		this.idName = idName;
		this.textureName = textureName;
	}

	public String getIdName() { return idName; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }

	// Tooltips, tilling and enchanting tables are the client's and the world's; the stand-in
	// server has neither, so these settings change nothing here.
	public void setAttributeVisibility(boolean visible) {}

	public void setUnbreakableVisibility(boolean visible) {}

	public void setHoeAbilities(boolean hoeAbilities) {}

	public void setEnchantable(boolean enchantable) {}

	public void addCustomRecipe(CustomShapedRecipe recipe) { recipes.add(recipe); }

	public List<CustomShapedRecipe> getCustomRecipes() { return recipes; }

	public ItemStack createItemStack() {
		ItemStack stack = new ItemStack(base.getMaterial());
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLocalizedName(idName);
		meta.setUnbreakable(unbreakable);
		meta.setLore(lore());
		stack.setItemMeta(meta);
		return stack;
	}

	protected List<String> lore() { return null; }
}

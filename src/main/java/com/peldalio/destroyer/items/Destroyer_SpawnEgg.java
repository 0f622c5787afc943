/*
 * Defines the gold-named "Mechanical Worm" custom item: unbreakable, non-enchantable and built on
 * a diamond hoe with hoe abilities off. It also carries its own shaped crafting recipe.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.items.textured.CustomTexturedItem;
import com.chrismin13.additionsapi.recipes.CustomShapedRecipe;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;

import us.fihgu.toolbox.item.DamageableItem;

public class Destroyer_SpawnEgg extends CustomTexturedItem {

	public Destroyer_SpawnEgg() {
		super(DamageableItem.DIAMOND_HOE, "destroyer:destroyer_spawnegg", "destroyer_spawnegg");
		setDisplayName(ChatColor.GOLD + "Mechanical Worm");
		setAttributeVisibility(false);
		setHoeAbilities(false);
		setUnbreakable(true);
		setUnbreakableVisibility(false);
		setEnchantable(false);
		
		CustomShapedRecipe itemRecipe = new CustomShapedRecipe();

		itemRecipe.setIngredient('1', Material.IRON_BLOCK);
		itemRecipe.setIngredient('2', Material.TNT);
		itemRecipe.setIngredient('3', Material.REDSTONE_BLOCK);
		itemRecipe.setIngredient('4', Material.NETHER_STAR);
		itemRecipe.setIngredient('5', Material.REDSTONE_COMPARATOR);

		// Rows read top to bottom: iron block, TNT, iron block; redstone block, nether star,
		// redstone block; iron block, comparator, iron block.
		itemRecipe.setShape("121","343","151");
		addCustomRecipe(itemRecipe);
	}
}

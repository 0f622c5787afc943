// Replacement for the AdditionsAPI plug-in, written from the calls of the plug-ins that use it.
package com.chrismin13.additionsapi.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class CustomShapedRecipe {
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();
	private String[] shape;

	public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

	public void setShape(String... shape) { this.shape = shape; }

	public ShapedRecipe toBukkitRecipe(ItemStack result) {
		ShapedRecipe recipe = new ShapedRecipe(result).shape(shape);
		for (Map.Entry<Character, Material> ingredient : ingredients.entrySet())
			recipe.setIngredient(ingredient.getKey(), ingredient.getValue());
		return recipe;
	}
}

// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private final Map<Character, ItemStack> ingredients = new HashMap<>();
	private String[] rows;

	public ShapedRecipe(ItemStack result) { this.result = result.clone(); }

	public ShapedRecipe shape(String... shape) {
		rows = shape.clone();
		return this;
	}

	/**
	 * Any key is accepted; Bukkit throws when the key is not in the shape.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, new ItemStack(ingredient));
		return this;
	}

	public String[] getShape() { return rows.clone(); }

	public Map<Character, ItemStack> getIngredientMap() { return new HashMap<>(ingredients); }

	@Override
	public ItemStack getResult() { return result.clone(); }
}

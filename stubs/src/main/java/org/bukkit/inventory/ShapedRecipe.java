/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {

	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<>();
	private String[] shape;

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public void shape(String... rows) {
		shape = rows;
	}

	public void setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
	}

	public ItemStack getResult() {
		return result.clone();
	}

	/** Whether a 3x3 grid, row by row, holds the shape from its top left corner and nothing else. */
	public boolean matches(Material[] grid) {
		for (int i = 0; i < 9; i++) {
			int row = i / 3, column = i % 3;
			char key = row < shape.length && column < shape[row].length() ? shape[row].charAt(column) : ' ';
			Material wanted = ingredients.containsKey(key) ? ingredients.get(key) : Material.AIR;
			if (grid[i] != wanted) {
				return false;
			}
		}
		return true;
	}
}

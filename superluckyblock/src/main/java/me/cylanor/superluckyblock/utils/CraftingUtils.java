/*
 * Builds a crafting recipe when the config setting Settings.CraftingRecipe.Enabled is true: eight
 * gold ingots around a dropper make a player head owned by "Luck" and named a gold bold Lucky
 * Block. The plugin and its config are fetched when the object is constructed.
 */
package me.cylanor.superluckyblock.utils;

import me.cylanor.superluckyblock.SuperLuckyBlock;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

/**
 * Registers the lucky block's crafting recipe. It reads the plugin instance and its config when it
 * is constructed.
 */
public class CraftingUtils {

	private Plugin plugin = SuperLuckyBlock.getPlugin();
	private FileConfiguration config = plugin.getConfig();

	@SuppressWarnings("deprecation")
	public void createCraftingRecipe() {
		if (config.getBoolean("Settings.CraftingRecipe.Enabled")) {
			// Damage value 3 picks the player head variant.
			ItemStack lb = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
			meta.setOwner("Luck");
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lLucky Block"));
			lb.setItemMeta(meta);
			ShapedRecipe luckyblock = new ShapedRecipe(lb);
			// The shape fills the whole 3x3 grid, with the dropper in the centre.
			luckyblock.shape("***", "*D*", "***");
			luckyblock.setIngredient('*', Material.GOLD_INGOT);
			luckyblock.setIngredient('D', Material.DROPPER);
			// Each call adds the recipe again, so a second call leaves a duplicate.
			plugin.getServer().addRecipe(luckyblock);
		}
	}
}

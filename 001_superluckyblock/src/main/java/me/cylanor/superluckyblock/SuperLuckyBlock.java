package me.cylanor.superluckyblock;

import java.util.logging.Level;

import me.cylanor.superluckyblock.listeners.BlockBreakListener;
import me.cylanor.superluckyblock.utils.ConfigUtils;
import me.cylanor.superluckyblock.utils.UpdateUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperLuckyBlock extends JavaPlugin {

	private static Plugin plugin;
	private FileConfiguration config = getConfig();

	@Override
	public void onEnable() {
		// Must be set before the listener is built, because its field initializers call
		// getPlugin() and read its config.
		plugin = this;
		ConfigUtils cu = new ConfigUtils();

		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), this);
		cu.checkConfig();
		saveConfig();
		createCraftingRecipe();
		getLatestVersion();
	}

	@Override
	public void onDisable() {
		plugin = null;
	}

	public static Plugin getPlugin() {
		return plugin;
	}

	@SuppressWarnings("deprecation")
	private void getLatestVersion() {
		Object[] updates = UpdateUtil.getLastUpdate();

		// Only a two-element result counts as an update: the new version first, then the notes.
		if (updates.length == 2) {
			Bukkit.getLogger().log(Level.INFO, "New update available!");
			Bukkit.getLogger().log(Level.INFO, "New version:" + updates[0]);
			Bukkit.getLogger().log(Level.INFO, "Your version:" + plugin.getDescription().getVersion());
			Bukkit.getLogger().log(Level.INFO, "What's new:" + updates[1]);
		}
	}

	@SuppressWarnings("deprecation")
	private void createCraftingRecipe() {
		if (config.getBoolean("Settings.CraftingRecipe.Enabled")) {
			// Durability 3 makes the skull a player head.
			ItemStack lb = new ItemStack(Material.SKULL_ITEM, 1, ((short) 3));
			SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
			// The listener recognises a placed lucky block only by this owner name, compared
			// ignoring case.
			meta.setOwner("Luck");
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lLucky Block"));
			lb.setItemMeta(meta);
			ShapedRecipe luckyblock = new ShapedRecipe(lb);
			// Eight gold ingots surrounding one dropper.
			luckyblock.shape(new String[] { "***", "*D*", "***" });
			luckyblock.setIngredient('*', Material.GOLD_INGOT);
			luckyblock.setIngredient('D', Material.DROPPER);
			getServer().addRecipe(luckyblock);
		}
	}

}

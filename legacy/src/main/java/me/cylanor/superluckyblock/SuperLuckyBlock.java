/*
 * Plugin entry point. On enable it stores itself for the static accessor, registers the
 * block-break listener, checks and saves the config, adds a crafting recipe, and logs any update
 * notice. On disable it clears the stored reference.
 */
package me.cylanor.superluckyblock;

import java.util.logging.Level;

import me.cylanor.superluckyblock.listeners.BlockBreakListener;
import me.cylanor.superluckyblock.utils.ConfigUtils;
import me.cylanor.superluckyblock.utils.CraftingUtils;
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
		// This must run before the listener is built, because the listener's fields call
		// getPlugin() and read the config when it is constructed.
		plugin = this;
		ConfigUtils cu = new ConfigUtils();

		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), this);
		cu.checkConfig();
		saveConfig();
		new CraftingUtils().createCraftingRecipe();
		getLatestVersion();
	}

	@Override
	public void onDisable() {
		// From here on, getPlugin() returns null until the plugin is enabled again.
		plugin = null;
	}

	public static Plugin getPlugin() {
		return plugin;
	}

	@SuppressWarnings("deprecation")
	private void getLatestVersion() {
		Object[] updates = UpdateUtil.getLastUpdate();

		// A notice is logged only for a two-element result: index 0 is the newer version and index
		// 1 its change text.
		if (updates.length == 2) {
			Bukkit.getLogger().log(Level.INFO, "New update available!");
			Bukkit.getLogger().log(Level.INFO, "New version:" + updates[0]);
			Bukkit.getLogger().log(Level.INFO, "Your version:" + plugin.getDescription().getVersion());
			Bukkit.getLogger().log(Level.INFO, "What's new:" + updates[1]);
		}
	}

}

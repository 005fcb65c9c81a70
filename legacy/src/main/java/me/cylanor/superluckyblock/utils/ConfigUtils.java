/*
 * Fills the plugin's loaded configuration with default values for broadcast, crafting-recipe and
 * surprise settings. Both fields are taken from SuperLuckyBlock.getPlugin() when an instance is
 * created, so the plugin must be reachable by then. checkConfig first writes the complete default
 * set through createConfig when the data folder is absent. It then walks each section and sets
 * defaults for whatever is still missing. Values are only set on the in-memory FileConfiguration,
 * and no save call is made here.
 */
package me.cylanor.superluckyblock.utils;

import java.util.logging.Level;

import me.cylanor.superluckyblock.SuperLuckyBlock;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigUtils {

	private Plugin plugin = SuperLuckyBlock.getPlugin();
	/**
	 * Held once per instance, so every check and write below works on the same configuration
	 * object the plugin returned at construction.
	 */
	private FileConfiguration config = plugin.getConfig();
	
	public void checkConfig()
	{
		// Any exception from creating the folder or writing defaults is printed, and the section
		// checks still run.
		try
		{
			// A missing data folder is treated as a first run; if the folder exists but holds no
			// config.yml, only the section checks below fill in defaults.
			if(!plugin.getDataFolder().exists())
			{
				plugin.getDataFolder().mkdirs();
				// The message names config.yml, but the condition tested is the data folder, which
				// is created just before the defaults are written.
				plugin.getLogger().log(Level.INFO, "Config.yml missing! Creating...");
				createConfig();
			}
		}
		
		catch(Exception exc){ exc.printStackTrace(); }
		
		plugin.getLogger().log(Level.INFO, "Checking config...");
		
		// Tests the section path rather than each key, so defaults go in only when no
		// BroadcastOnBreak section exists at all; the RandomBlocks, Explosion, Food, Obsidian,
		// Tools and EnchantmentItems checks behave the same way.
		if(!config.isSet("Settings.BroadcastOnBreak")){
			plugin.getLogger().log(Level.INFO, "Values in BroadcastOnBreak are missing! Creating them...");
			
			config.set("Settings.BroadcastOnBreak.Enabled", false);
			config.set("Settings.BroadcastOnBreak.Message", "&6&lSuperLuckyBlock >> &f%player% broke a LuckyBlock!");
		}
		
		// Unlike the section checks, this tests the Enabled key itself, as do the single-flag
		// checks from FlyingTNT onward.
		if(!config.isSet("Settings.CraftingRecipe.Enabled")){
			plugin.getLogger().log(Level.INFO, "Values in CraftingRecipe are missing! Creating them...");
			
			config.set("Settings.CraftingRecipe.Enabled", true);
		}
		
		if(!config.isSet("Surprises.RandomBlocks")){
			plugin.getLogger().log(Level.INFO, "Values in RandomBlocks are missing! Creating them...");
			
			config.set("Surprises.RandomBlocks.Enabled", true);
			config.set("Surprises.RandomBlocks.MaxDropPerItem", 32);
			config.set("Surprises.RandomBlocks.MinDropPerItem", 1);
		}
		
		if(!config.isSet("Surprises.Explosion")){
			plugin.getLogger().log(Level.INFO, "Values in Explosion are missing! Creating them...");
			
			config.set("Surprises.Explosion.Enabled", true);
			config.set("Surprises.Explosion.MinExplosionPower", 3);
			config.set("Surprises.Explosion.MaxExplosionPower", 20);
		}
		
		if(!config.isSet("Surprises.Food")){
			plugin.getLogger().log(Level.INFO, "Values in Food are missing! Creating them...");
			
			config.set("Surprises.Food.FoodType", "COOKED_BEEF");
			config.set("Surprises.Food.Enabled", true);
			config.set("Surprises.Food.MinDrop", 1);
			config.set("Surprises.Food.MaxDrop", 32);
		}
		
		if(!config.isSet("Surprises.Obsidian")){
			plugin.getLogger().log(Level.INFO, "Values in Obsidian missing! Creating them...");
			
			config.set("Surprises.Obsidian.MinDrop", 1);
			config.set("Surprises.Obsidian.MaxDrop", 32);
			config.set("Surprises.Obsidian.Enabled", true);
		}
		
		if(!config.isSet("Surprises.Tools")){
			plugin.getLogger().log(Level.INFO, "Values in Tools missing! Creating them...");
			
			// Tools nests one boolean per tier under Enabled instead of a single Enabled flag.
			config.set("Surprises.Tools.Enabled.WoodenTools", true);
			config.set("Surprises.Tools.Enabled.StoneTools", true);
			config.set("Surprises.Tools.Enabled.GoldTools", true);
			config.set("Surprises.Tools.Enabled.IronTools", true);
			config.set("Surprises.Tools.Enabled.DiamondTools", true);
		}

		if(!config.isSet("Surprises.EnchantmentItems"))
		{
			plugin.getLogger().log(Level.INFO, "Values in EnchantmentItems missing! Creating them...");
			config.set("Surprises.EnchantmentItems.Enabled", true);
			config.set("Surprises.EnchantmentItems.DropLapisBlock", true);
			config.set("Surprises.EnchantmentItems.MinLapisDrop", 1);
			config.set("Surprises.EnchantmentItems.MaxLapisDrop", 32);
		}

		if(!config.isSet("Surprises.FlyingTNT.Enabled"))
		{
			plugin.getLogger().log(Level.INFO, "Values in FlyingTNT missing! Creating them...");
			config.set("Surprises.FlyingTNT.Enabled", true);
		}
		
		if(!config.isSet("Surprises.FlyingSkeletons.Enabled"))
		{
			plugin.getLogger().log(Level.INFO, "Values in FlyingSkeletons missing! Creating them...");
			config.set("Surprises.FlyingSkeletons.Enabled", true);
		}
		
		if(!config.isSet("Surprises.Lava.Enabled"))
		{
			plugin.getLogger().log(Level.INFO, "Values in Lava missing! Creating them...");
			config.set("Surprises.Lava.Enabled", true);
		}
		
		if(!config.isSet("Surprises.GoldBlock.Enabled"))
		{
			plugin.getLogger().log(Level.INFO, "Values in GoldBlock missing! Creating them...");
			config.set("Surprises.GoldBlock.Enabled", true);
		}
		
		if(!config.isSet("Surprises.IronBlock.Enabled"))
		{
			plugin.getLogger().log(Level.INFO, "Values in IronBlock missing! Creating them...");
			config.set("Surprises.IronBlock.Enabled", true);
		}
		
		if(!config.isSet("Surprises.PrimedTNT.Enabled"))
		{
			plugin.getLogger().log(Level.INFO, "Values in PrimedTNT missing! Creating them...");
			config.set("Surprises.PrimedTNT.Enabled", true);
		}
		
		// Logged even when the creation step failed, since the catch above lets execution
		// continue.
		plugin.getLogger().log(Level.INFO, "Config successfully checked!");
	}
	
	/**
	 * Writes every default unconditionally, including RequirePermission and Permission for the
	 * crafting recipe, which checkConfig's later checks never add; it runs only from checkConfig
	 * when the data folder was just created.
	 */
	private void createConfig()
	{
		config.set("Settings.BroadcastOnBreak.Enabled", false);
		config.set("Settings.BroadcastOnBreak.Message", "&6&lSuperLuckyBlock >> &f%player% broke a LuckyBlock!");
		config.set("Settings.CraftingRecipe.Enabled", true);
		config.set("Settings.CraftingRecipe.RequirePermission", false);
		config.set("Settings.CraftingRecipe.Permission", "superluckyblock.craft");
		
		config.set("Surprises.RandomBlocks.Enabled", true);
		config.set("Surprises.RandomBlocks.MaxDropPerItem", 32);
		config.set("Surprises.RandomBlocks.MinDropPerItem", 1);
		
		config.set("Surprises.Explosion.Enabled", true);
		config.set("Surprises.Explosion.MinExplosionPower", 3);
		config.set("Surprises.Explosion.MaxExplosionPower", 20);
		
		config.set("Surprises.Food.FoodType", "COOKED_BEEF");
		config.set("Surprises.Food.Enabled", true);
		config.set("Surprises.Food.MinDrop", 1);
		config.set("Surprises.Food.MaxDrop", 32);
		
		
		config.set("Surprises.Obsidian.MinDrop", 1);
		config.set("Surprises.Obsidian.MaxDrop", 32);
		config.set("Surprises.Obsidian.Enabled", true);
		
		config.set("Surprises.Tools.Enabled.WoodenTools", true);
		config.set("Surprises.Tools.Enabled.StoneTools", true);
		config.set("Surprises.Tools.Enabled.GoldTools", true);
		config.set("Surprises.Tools.Enabled.IronTools", true);
		config.set("Surprises.Tools.Enabled.DiamondTools", true);
		
		config.set("Surprises.EnchantmentItems.Enabled", true);
		config.set("Surprises.EnchantmentItems.DropLapisBlock", true);
		config.set("Surprises.EnchantmentItems.MinLapisDrop", 1);
		config.set("Surprises.EnchantmentItems.MaxLapisDrop", 32);
		
		config.set("Surprises.FlyingTNT.Enabled", true);
		
		config.set("Surprises.FlyingSkeletons.Enabled", true);
		
		config.set("Surprises.Lava.Enabled", true);
		
		config.set("Surprises.GoldBlock.Enabled", true);
		
		config.set("Surprises.IronBlock.Enabled", true);
		
		config.set("Surprises.PrimedTNT.Enabled", true);
		
		// Logged after the in-memory writes; this method leaves the file on disk unchanged.
		plugin.getLogger().log(Level.INFO, "Config.yml successfully created!");
	}
}

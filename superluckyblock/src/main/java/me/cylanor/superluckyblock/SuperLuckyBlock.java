package me.cylanor.superluckyblock;

import java.io.File;

import me.cylanor.superluckyblock.commands.SLBCommandExecutor;
import me.cylanor.superluckyblock.listeners.BlockBreakListener;
import me.cylanor.superluckyblock.listeners.LuckyMiningListener;
import me.cylanor.superluckyblock.listeners.WaterFlowListener;
import me.cylanor.superluckyblock.utils.CraftingUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Other classes fetch this instance through getPlugin() while their fields
 * initialize, so it must be set before any of them is constructed.
 */
public class SuperLuckyBlock extends JavaPlugin {
	
	/**
	 * Set at the start of onEnable and cleared in onDisable. It is null outside that window.
	 */
	private static Plugin plugin;
	
	public void onEnable() {
		//Set plugin instance
		plugin = this;
		//Print separator line to console
		System.out.println("-------------------------------------------------");
		//Delete the config file if it is not the expected config version
		if (getConfig().getInt("ConfigVersion") != 2) {
			// saveDefaultConfig writes the bundled config.yml only when no file exists, so
			// removing an outdated file lets the line below write a fresh one.
			File configFile = new File(plugin.getDataFolder(), "config.yml");
			configFile.delete();
		}
		// The file is loaded once it exists, so the startup below and a later saveConfig hold
		// its values, not those read before it was written.
		saveDefaultConfig();
		reloadConfig();
		//Debug startup logs performance data
		if (getConfig().isSet("Startup.Debug") && getConfig().getBoolean("Startup.Debug")) {
			doDebugStartup();
		} else {
			doNormalStartup();
		}
		System.out.println("SuperLuckyBlock is now enabled!");
		System.out.println("-------------------------------------------------");
	}
	
	public void onDisable() {
		//Clear plugin instance on disable
		plugin = null;
	}
	
	/**
	 * Returns null before onEnable has run or after onDisable.
	 */
	public static Plugin getPlugin() {
		//Getter for the plugin
		return plugin;
	}
	
	/**
	 * The listeners and the command executor read the plugin instance and its config in their
	 * field initializers, so this runs only after the instance is set. The "slb" command must be
	 * declared in plugin.yml, otherwise getCommand returns null.
	 */
	private void doNormalStartup() {
		//Just register everything
		CraftingUtils cru = new CraftingUtils();
		saveDefaultConfig();
		
		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), this);
		Bukkit.getPluginManager().registerEvents(new LuckyMiningListener(), this);
		Bukkit.getPluginManager().registerEvents(new WaterFlowListener(), this);
		getCommand("slb").setExecutor(new SLBCommandExecutor());
		System.out.println("Loaded events and commands.");
		System.out.println(" ");
		//Register crafting recipe
		cru.createCraftingRecipe();
	}
	
	/**
	 * Runs the same steps in the same order as doNormalStartup and times each one.
	 * currentTimeMillis has millisecond resolution, so fast steps can log 0ms.
	 */
	private void doDebugStartup() {
		//Only used when debug is enabled for some logging data in console
		CraftingUtils cru = new CraftingUtils();
		//Start StartupTimer
		long StartupTotalStart = System.currentTimeMillis();
		//Start Timer for config loading
		long ConfigTotalStart = System.currentTimeMillis();
		System.out.println("Loading config...");
		saveDefaultConfig();
		//Stop Timer for config loading
		long ConfigTotalEnd = System.currentTimeMillis();
		//Log time
		System.out.println("Loading config took " + (ConfigTotalEnd - ConfigTotalStart) + "ms");
		//Start Timer for event registering
		System.out.println("Registering events...");
		long EventsTotalStart = System.currentTimeMillis();
		
		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), this);
		Bukkit.getPluginManager().registerEvents(new LuckyMiningListener(), this);
		Bukkit.getPluginManager().registerEvents(new WaterFlowListener(), this);
		//Stop timer for event registering
		long EventsTotalEnd = System.currentTimeMillis();
		//Log time
		System.out.println("Registering events took " + (EventsTotalEnd - EventsTotalStart) + " ms");
		//Start timer for command registering
		long CommandTotalStart = System.currentTimeMillis();
		System.out.println("Registering commands...");
		
		getCommand("slb").setExecutor(new SLBCommandExecutor());
		//Stop timer for command registering
		long CommandTotalEnd = System.currentTimeMillis();
		//Log time
		System.out.println("Registering commands took " + (CommandTotalEnd - CommandTotalStart) + "ms");
		//Start timer for recipe registering
		long RecipeTotalStart = System.currentTimeMillis();
		System.out.println("Registering crafting recipe...");
		
		cru.createCraftingRecipe();
		//Stop timer for recipe registering
		long RecipeTotalEnd = System.currentTimeMillis();
		//Log time
		System.out.println("Registering recipe took " + (RecipeTotalEnd - RecipeTotalStart) + " ms");
		//Stop timer for startup
		long StartupTotalEnd = System.currentTimeMillis();
		//Log time
		System.out.println(" ");
		// The total also includes the console logging done between the steps.
		System.out.println("Startup took " + (StartupTotalEnd - StartupTotalStart) + "ms");
	}

}

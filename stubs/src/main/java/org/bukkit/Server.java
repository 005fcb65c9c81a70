/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** The server: its worlds, online players, recipes and plug-ins, in one folder. */
public class Server {

	private final File folder;
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final ItemFactory itemFactory = new ItemFactory();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<ShapedRecipe> recipes = new ArrayList<>();
	private final List<String> broadcasts = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	/** A server in that folder; from now on Bukkit's static methods answer for it. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml through the loader, creates the main class that it names and enables it,
	 * with plugins/<name>/ as its data folder.
	 */
	public JavaPlugin loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException {
		FileConfiguration description = new FileConfiguration();
		description.load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getString("name")), loader);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
	}

	/** Runs a command line for the sender; false where no plug-in declares the command. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		return false;
	}

	public World getWorld(String name) {
		if (!worlds.containsKey(name)) {
			worlds.put(name, new World(name));
		}
		return worlds.get(name);
	}

	public Collection<World> getWorlds() {
		return worlds.values();
	}

	/** The player comes online in that world, standing at 0 64 0. */
	public Player addPlayer(String name, String world) {
		Player player = new Player(name, new Location(getWorld(world), 0, 64, 0));
		players.put(name.toLowerCase(), player);
		return player;
	}

	/** The online player of that name, in any case, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void addRecipe(ShapedRecipe recipe) {
		recipes.add(recipe);
	}

	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	/** The result of the first recipe that a 3x3 grid, row by row, matches, or null. */
	public ItemStack craft(Material[] grid) {
		for (ShapedRecipe recipe : recipes) {
			if (recipe.matches(grid)) {
				return recipe.getResult();
			}
		}
		return null;
	}

	public void broadcastMessage(String message) {
		broadcasts.add(message);
	}

	/** The broadcasts since the last call. */
	public List<String> takeBroadcasts() {
		List<String> taken = new ArrayList<>(broadcasts);
		broadcasts.clear();
		return taken;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ItemFactory getItemFactory() {
		return itemFactory;
	}

	public Logger getLogger() {
		return logger;
	}
}

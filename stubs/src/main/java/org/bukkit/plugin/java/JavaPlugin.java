/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in that the server has read from its plugin.yml; config.yml in its jar is its default config. */
public abstract class JavaPlugin implements Plugin {

	private Server server;
	private FileConfiguration description;
	private File dataFolder;
	private ClassLoader loader;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	/** Called by the server, which has read plugin.yml, before onEnable. */
	public void init(Server server, FileConfiguration description, File dataFolder, ClassLoader loader) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Logger getLogger() {
		return server.getLogger();
	}

	/** The command that plugin.yml declares under that name, or null. */
	public Command getCommand(String name) {
		if (!commands.containsKey(name) && description.isSet("commands." + name)) {
			commands.put(name, new Command(description.getString("commands." + name + ".usage")));
		}
		return commands.get(name);
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	/** Loaded once: the config.yml in the data folder, over the jar's config.yml as defaults. */
	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration();
				if (configFile().exists()) {
					config.load(Files.newInputStream(configFile().toPath()));
				}
				FileConfiguration defaults = new FileConfiguration();
				defaults.load(loader.getResourceAsStream("config.yml"));
				config.setDefaults(defaults);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/** getConfig() loads config.yml anew after this. */
	public void reloadConfig() {
		config = null;
	}

	/** Writes the config, as it is in memory, to config.yml. */
	@Override
	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config to " + configFile(), e);
		}
	}

	/** Writes the jar's config.yml where there is no file yet. */
	public void saveDefaultConfig() {
		if (!configFile().exists()) {
			dataFolder.mkdirs();
			try (InputStream in = loader.getResourceAsStream("config.yml")) {
				Files.copy(in, configFile().toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}

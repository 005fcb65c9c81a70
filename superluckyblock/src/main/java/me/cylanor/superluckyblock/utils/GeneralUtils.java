package me.cylanor.superluckyblock.utils;

import me.cylanor.superluckyblock.SuperLuckyBlock;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Text helpers for messages. Like the listeners, it reads the plugin instance and its config when
 * it is constructed.
 */
public class GeneralUtils {

	private Plugin plugin = SuperLuckyBlock.getPlugin();
	private FileConfiguration config = plugin.getConfig();

	public String colorText(String text) {
		// & colour codes become Minecraft's own.
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public String replaceVar(String path, String var, String value) {
		// Reads the config string at path and puts value wherever var stands in it.
		return config.getString(path).replace(var, value);
	}
}

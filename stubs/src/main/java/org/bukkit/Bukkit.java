/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	/**
	 * Replaces any earlier server here; Bukkit's setServer throws once one is set.
	 */
	static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ItemFactory getItemFactory() {
		return server.getItemFactory();
	}

	public static Logger getLogger() {
		return server.getLogger();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}

/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.entity;

public enum EntityType {
	BAT(true), ENDER_DRAGON(true), FALLING_BLOCK(false), PLAYER(true), PRIMED_TNT(false), SKELETON(true),
	VILLAGER(true), WITCH(true), WITHER(true), ZOMBIE(true);

	private final boolean alive;

	EntityType(boolean alive) {
		this.alive = alive;
	}

	public boolean isAlive() {
		return alive;
	}
}

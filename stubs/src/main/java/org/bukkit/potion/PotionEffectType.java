/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, INVISIBILITY
}

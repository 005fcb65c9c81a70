/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.enchantments;

/** The enchantments that the plug-in gives, with Minecraft's highest level of each. */
public enum Enchantment {
	ARROW_DAMAGE(5), ARROW_FIRE(1), ARROW_INFINITE(1), ARROW_KNOCKBACK(2), DAMAGE_ALL(5), DIG_SPEED(5),
	DURABILITY(3), FIRE_ASPECT(2), KNOCKBACK(2), LOOT_BONUS_BLOCKS(3);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}

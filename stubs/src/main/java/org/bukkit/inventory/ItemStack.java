/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private final Material type;
	private int amount;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/** The damage value picks a variant, such as 3 for a player head; nothing here reads it. */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		if (level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException(enchantment + " goes up to level " + enchantment.getMaxLevel() + ", not " + level);
		}
		enchantments.put(enchantment, level);
	}

	@Override
	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** The material, what its meta says, and its enchantments: "BOW {ARROW_DAMAGE=4}". */
	@Override
	public String toString() {
		return type + (meta == null ? "" : meta.toString()) + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}

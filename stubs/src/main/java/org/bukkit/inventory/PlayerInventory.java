/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<>();

	public void addItem(ItemStack... items) {
		contents.addAll(Arrays.asList(items));
	}

	public List<ItemStack> getContents() {
		return contents;
	}

	/** Takes one item of that material, or returns null where there is none. */
	public ItemStack takeOne(Material type) {
		for (ItemStack stack : contents) {
			if (stack.getType() == type && stack.getAmount() > 0) {
				ItemStack one = stack.clone();
				one.setAmount(1);
				stack.setAmount(stack.getAmount() - 1);
				if (stack.getAmount() == 0) {
					contents.remove(stack);
				}
				return one;
			}
		}
		return null;
	}
}

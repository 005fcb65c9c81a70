/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {

	private final Material material;

	public FallingBlock(Location location, Material material) {
		super(EntityType.FALLING_BLOCK, location);
		this.material = material;
	}

	@Override
	protected String describe() {
		return super.describe() + " of " + material;
	}
}

/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

/**
 * A world that keeps its blocks and records what is done to it, by kind, until takeChanges()
 * reads it. No physics and no mob behaviour.
 */
public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> spawned = new ArrayList<>();
	private final Map<String, Map<String, Integer>> changes = new LinkedHashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	/**
	 * Only records the item and its amount; Bukkit drops an item entity and returns it.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		record("dropped", item.toString(), item.getAmount());
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type.isAlive() ? new LivingEntity(type, location) : new Entity(type, location);
		spawned.add(entity);
		return entity;
	}

	/**
	 * Returns nothing here, unlike Bukkit, which returns the spawned falling block.
	 */
	public void spawnFallingBlock(Location location, MaterialData data) {
		spawned.add(new FallingBlock(location, data.getItemType()));
	}

	/**
	 * Only records the power; Bukkit's explosion damages blocks and entities and returns a
	 * boolean.
	 */
	public void createExplosion(Location location, float power) {
		record("explosions", "power " + power, 1);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		record("sounds", sound.name(), 1);
	}

	public void spawnParticle(Particle particle, double x, double y, double z, int count) {
		record("particles", particle.name(), count);
	}

	/**
	 * Only records the time; the world does not keep it.
	 */
	public void setTime(long time) {
		record("time", String.valueOf(time), 1);
	}

	public void record(String kind, String what, int count) {
		Map<String, Integer> counts = changes.get(kind);
		if (counts == null) {
			counts = new LinkedHashMap<>();
			changes.put(kind, counts);
		}
		Integer before = counts.get(what);
		counts.put(what, (before == null ? 0 : before) + count);
	}

	/** What changed since the last call, a line a kind: "dropped: DIRT x3, TNT x1". */
	public List<String> takeChanges() {
		for (Entity entity : spawned) {
			if (entity.getVehicle() == null) {
				record("spawned", entity.toString(), 1);
			}
		}
		spawned.clear();
		List<String> lines = new ArrayList<>();
		for (Map.Entry<String, Map<String, Integer>> kind : changes.entrySet()) {
			StringBuilder line = new StringBuilder(kind.getKey()).append(':');
			for (Map.Entry<String, Integer> count : kind.getValue().entrySet()) {
				line.append(' ').append(count.getKey()).append(" x").append(count.getValue()).append(',');
			}
			lines.add(line.substring(0, line.length() - 1));
		}
		changes.clear();
		return lines;
	}
}

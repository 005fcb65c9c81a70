/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	private final Location location;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private boolean silent;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void addPassenger(Entity passenger) {
		passengers.add(passenger);
		passenger.vehicle = this;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	protected String describe() {
		return type.name() + (silent ? " silent" : "");
	}

	/** What it is and the riders it carries: "BAT silent [INVISIBILITY] carrying SKELETON". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(describe());
		for (Entity passenger : passengers) {
			text.append(" carrying ").append(passenger);
		}
		return text.toString();
	}
}

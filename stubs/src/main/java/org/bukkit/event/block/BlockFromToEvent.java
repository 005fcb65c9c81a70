/* Stand-in for the Bukkit API (Minecraft 1.12 generation), written from the plug-in's calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** A liquid flowing into a block. */
public class BlockFromToEvent extends Event {

	private final Block to;

	public BlockFromToEvent(Block to) {
		this.to = to;
	}

	public Block getToBlock() {
		return to;
	}
}

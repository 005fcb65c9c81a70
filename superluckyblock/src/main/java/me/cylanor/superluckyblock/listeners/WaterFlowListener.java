/*
 * Cancels a BlockFromToEvent, which Bukkit fires when a liquid spreads into another block, if the
 * target block is a skull and PluginSettings.PreventBreakingByWater is true, so the flow cannot
 * wash the skull away.
 */
package me.cylanor.superluckyblock.listeners;

import me.cylanor.superluckyblock.SuperLuckyBlock;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.plugin.Plugin;

public class WaterFlowListener implements Listener {
	
	private Plugin plugin = SuperLuckyBlock.getPlugin();
	private FileConfiguration config = plugin.getConfig();
	
	@EventHandler
	public void checkWaterFlow(BlockFromToEvent event) {
		if (config.getBoolean("PluginSettings.PreventBreakingByWater") && event.getToBlock().getType() == Material.SKULL) {
			event.setCancelled(true);		
		}
	}
}

/*
 * Gives ordinary mining a chance to drop a lucky block. When LuckyMining is enabled and the broken
 * block's material name is in LuckyMining.BlockNames, a roll is scaled to a 0 to 100 value and
 * compared with LuckyMining.Chance. On success, a head owned by "Luck" is dropped at the block
 * alongside its normal drops, with an optional message, particles and sound.
 */
package me.cylanor.superluckyblock.listeners;

import me.cylanor.superluckyblock.SuperLuckyBlock;
import me.cylanor.superluckyblock.utils.CalculationUtils;
import me.cylanor.superluckyblock.utils.GeneralUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class LuckyMiningListener implements Listener {
	
	private Plugin plugin = SuperLuckyBlock.getPlugin();
	private FileConfiguration config = plugin.getConfig();
	
	private CalculationUtils calc = new CalculationUtils();
	private GeneralUtils gutils = new GeneralUtils();
	
	@EventHandler(ignoreCancelled = true)
	public void MiningListener(BlockBreakEvent event) {
		if(config.getBoolean("LuckyMining.Enabled")) {
			// Materials are compared by their enum name, so list entries must be written like
			// STONE or DIAMOND_ORE.
			if(config.getStringList("LuckyMining.BlockNames").contains(event.getBlock().getType().toString())) {
				// 5050 is 100 * 101 / 2, and (r * 2) / 101 with integer division maps r from 1 to
				// 5050 onto 0 to 100. For a Chance of 10, every r up to 555 passes: 555 * 2 / 101
				// = 10, while 556 * 2 / 101 = 11. That is about 11 % if the roll spans 1 to 5050,
				// and a Chance of 0 still lets r = 1 to 50 through.
				int RandomNumber = calc.getRandomNumber(1, (100 * 101) / 2);
				int toPercent = (RandomNumber * 2) / 101;
				if(toPercent <= config.getInt("LuckyMining.Chance")) {
					// Built the same way as the give command's item, with damage value 3 and owner
					// Luck, which is the head BlockBreakListener recognises.
					ItemStack lb = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
					meta.setOwner("Luck");
					meta.setDisplayName(gutils.colorText("&e&lLucky Block"));
					lb.setItemMeta(meta);
					event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), lb);
				
					if(config.getBoolean("LuckyMining.SendMessage.Enabled")) {
						event.getPlayer().sendMessage(gutils.colorText(config.getString("LuckyMining.SendMessage.Message")));
					}
					if(config.getBoolean("LuckyMining.SpawnParticles.Enabled")) {
						// Particles use the block's integer coordinates, which mark its corner
						// rather than its centre.
						event.getPlayer().getWorld().spawnParticle(Particle.valueOf(config.getString("LuckyMining.SpawnParticles.ParticleEffect")), event.getBlock().getX(), 
								event.getBlock().getY(), event.getBlock().getZ(), config.getInt("LuckyMining.SpawnParticles.ParticleAmount"));
					}
					if(config.getBoolean("LuckyMining.Sound.Enabled")) {
						event.getPlayer().getWorld().playSound(event.getBlock().getLocation(), Sound.valueOf(config.getString("LuckyMining.Sound.Sound")), 10, 10);
					}
				}
			}
		}
	}
}

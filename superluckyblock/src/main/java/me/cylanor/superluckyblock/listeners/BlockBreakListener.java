/*
 * Turns a broken lucky block into a random surprise. On each block break it checks three things:
 * the block is a head owned by "Luck", the player's world is not listed in
 * PluginSettings.DisabledWorlds, and the player is not on the ban list. It then cancels the normal
 * break and clears the block. It can also broadcast a message, show particles and play a sound.
 * Finally it rolls a number that picks one surprise, either from the spawning, dropping and
 * building helpers or as a direct entity spawn. Banned players get the configured blocking and
 * message responses instead.
 */
package me.cylanor.superluckyblock.listeners;

import me.cylanor.superluckyblock.SuperLuckyBlock;
import me.cylanor.superluckyblock.surprises.BuildingSurprises;
import me.cylanor.superluckyblock.surprises.DroppingSurprises;
import me.cylanor.superluckyblock.surprises.SpawningSurprises;
import me.cylanor.superluckyblock.utils.CalculationUtils;
import me.cylanor.superluckyblock.utils.GeneralUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class BlockBreakListener implements Listener {
	
	/**
	 * Read when the listener is constructed in onEnable, after the static instance has been set.
	 */
	private Plugin plugin = SuperLuckyBlock.getPlugin();
	private FileConfiguration config = plugin.getConfig();
	
	private CalculationUtils calc = new CalculationUtils();
	private GeneralUtils gutils = new GeneralUtils();
	
	/**
	 * The surprise helpers are created once per listener and reused for every break.
	 */
	private SpawningSurprises spawn = new SpawningSurprises();
	private DroppingSurprises drop = new DroppingSurprises();
	private BuildingSurprises build = new BuildingSurprises();
	
	/**
	 * ignoreCancelled means a break already cancelled by another handler never reaches this
	 * method.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		Player p = event.getPlayer();
		Location l = event.getBlock().getLocation();
		Location playerl = event.getPlayer().getLocation();
		World w = p.getWorld();
		// x, y and z come from the block the player stands in, not from the broken lucky block.
		// Only ObsidianCage and LavaHole use them, so those surprises are built around the player.
		int x = w.getBlockAt(playerl).getX();
		int y = w.getBlockAt(playerl).getY();
		int z = w.getBlockAt(playerl).getZ();
		// w is the player's world, and it is also the world checked against DisabledWorlds below.
		if (event.getBlock().getType() == Material.SKULL) {
			Skull luckyblock = (Skull) event.getBlock().getState();
			// Calling equalsIgnoreCase on the literal means a head with no owner gives false
			// instead of throwing. The match ignores case, so an owner stored as luck also counts.
			if ("Luck".equalsIgnoreCase(luckyblock.getOwner()) && !config.getStringList("PluginSettings.DisabledWorlds").contains(w.getName())) {
				if(!config.getStringList("PluginSettings.Banlist.Players").contains(p.getName())) {
					// Cancelling stops the normal break and its head drop. The block is then
					// cleared by hand, so the lucky block disappears without coming back as an
					// item.
					event.setCancelled(true);
					event.getPlayer().getWorld().getBlockAt(event.getBlock().getLocation()).setType(Material.AIR);
					if (config.getBoolean("PluginSettings.BroadcastOnBreak.Enabled")) {
						// %player% is filled with the display name, so a nickname set as the
						// display name is what the broadcast shows.
						String text = gutils.replaceVar("PluginSettings.BroadcastOnBreak.Message", "%player%", p.getDisplayName());
						Bukkit.broadcastMessage(gutils.colorText(text));
					}
					if (config.getBoolean("PluginSettings.Particles.Enabled")) {
						// Particle.valueOf throws for a name that is not a Particle constant. That
						// ends the handler after the block has already been removed and before any
						// surprise runs; Sound.valueOf below behaves the same way.
						p.getWorld().spawnParticle(Particle.valueOf(config.getString("PluginSettings.Particles.ParticleEffect")), l.getX(), l.getY(), l.getZ(), config.getInt("PluginSettings.Particles.ParticleAmount"));
					}
					if (config.getBoolean("PluginSettings.Sounds.Enabled")) {
						p.getWorld().playSound(l, Sound.valueOf(config.getString("PluginSettings.Sounds.Sound")), 10, 10);
					}
					
					//A disabled surprise falls through to the next case
					int RandomNumber = calc.getRandomNumber(1, 38);
					// Example: with a roll of 36 and both RottenFlesh and Witch disabled, control
					// falls through cases 36 and 37, and FlyingWitch runs. If FlyingWitch is also
					// disabled nothing happens, because case 38 is last. A disabled surprise
					// therefore hands its chance to the next enabled case after it.
					switch (RandomNumber) {
					case 1:
						if (config.getBoolean("Surprises.Enabled.RandomBlocks")) {
							drop.RandomBlocks(l, p);
							break;
						}
					case 2:
						if (config.getBoolean("Surprises.Enabled.Explosion")) {
							spawn.Explosion(l, p);
							break;
						}
					case 3:
						if (config.getBoolean("Surprises.Enabled.Food")) {
							drop.Food(l, p);
							break;
						}
					case 4:
						if (config.getBoolean("Surprises.Enabled.Obsidian")) {
							drop.Obsidian(l, p);
							break;
						}
					case 5:
						// The five tool cases read their switches under
						// SurpriseSettings.Tools.Enabled rather than Surprises.Enabled.
						if (config.getBoolean("SurpriseSettings.Tools.Enabled.WoodenTools")) {
							drop.WoodenTools(l, p);
							break;
						}
					case 6:
						if (config.getBoolean("SurpriseSettings.Tools.Enabled.StoneTools")) {
							drop.StoneTools(l, p);
							break;
						}
					case 7:
						if (config.getBoolean("SurpriseSettings.Tools.Enabled.GoldTools")) {
							drop.GoldTools(l, p);
							break;
						}
					case 8:
						if (config.getBoolean("SurpriseSettings.Tools.Enabled.IronTools")) {
							drop.IronTools(l, p);
							break;
						}
					case 9:
						if (config.getBoolean("SurpriseSettings.Tools.Enabled.DiamondTools")) {
							drop.DiamondTools(l, p);
							break;
						}
					case 10:
						if (config.getBoolean("Surprises.Enabled.EnchantmentItems")) {
							drop.EnchantmentItems(l, p);
							break;
						}
					case 11:
						if (config.getBoolean("Surprises.Enabled.FlyingTNT")) {
							spawn.FlyingTNT(l, p);
							break;
						}
					case 12:
						if (config.getBoolean("Surprises.Enabled.FlyingSkeletons")) {
							spawn.FlyingSkeletons(l, p);
							break;
						}
					case 13:
						if (config.getBoolean("Surprises.Enabled.Lava")) {
							spawn.Lava(l, p);
							break;
						}
					case 14:
						if (config.getBoolean("Surprises.Enabled.GoldBlock")) {
							drop.GoldBlock(l, p);
							break;
						}
					case 15:
						if (config.getBoolean("Surprises.Enabled.IronBlock")) {
							drop.IronBlock(l, p);
							break;
						}
					case 16:
						if (config.getBoolean("Surprises.Enabled.PrimedTNT")) {
							spawn.PrimedTNT(l, p);
							break;
						}
					case 17:
						if (config.getBoolean("Surprises.Enabled.ObsidianCage")) {
							// Building surprises take the world and the player's block
							// coordinates, not the lucky block location.
							build.ObsidianCage(w, x, y, z);
							break;
						}
					case 18:
						if (config.getBoolean("Surprises.Enabled.LavaHole")) {
							build.LavaHole(w, x, y, z);
							break;
						}
					case 19:
						if (config.getBoolean("Surprises.Enabled.Zombies")) {
							spawn.Zombies(l, p);
							break;
						}
					case 20:
						if (config.getBoolean("Surprises.Enabled.GoldenApples")) {
							drop.GoldenApples(l, p);
							break;
						}
					case 21:
						if (config.getBoolean("Surprises.Enabled.TNTItem")) {
							drop.TNTItems(l, p);
							break;
						}
					// Cases 22 and 23 share MineCart, which gives it two of the 38 case values,
					// plus any rolls that fall through from disabled cases above.
					case 22:
					case 23:
						if (config.getBoolean("Surprises.Enabled.MineCart")) {
							drop.MineCart(l, p);
							break;
						}
					case 24:
						if (config.getBoolean("Surprises.Enabled.UsefulBlocks")) {
							drop.UsefulBlocks(l, p);
							break;
						}
					case 25:
						if (config.getBoolean("Surprises.Enabled.SlimeBlocks")) {
							drop.SlimeBlocks(l, p);
							break;
						}
					case 26:
						if (config.getBoolean("Surprises.Enabled.FallingTNT")) {
							spawn.FallingTNT(l, p);
							break;
						}
					case 27:
						if (config.getBoolean("Surprises.Enabled.DiamondBlock")) {
							drop.DiamondBlock(l, p);
							break;
						}
					case 28:
						if (config.getBoolean("Surprises.Enabled.Materials")) {
							drop.Materials(l, p);
							break;
						}
					case 29:
						if (config.getBoolean("Surprises.Enabled.EnderDragon")) {
							// The Ender Dragon, Wither and Witch cases spawn the entity directly
							// at the lucky block's location instead of going through a helper.
							p.getWorld().spawnEntity(l, EntityType.ENDER_DRAGON);
							break;
						}
					case 30:
						if (config.getBoolean("Surprises.Enabled.Wither")) {
							p.getWorld().spawnEntity(l, EntityType.WITHER);
							break;
						}
					case 31:
						if (config.getBoolean("Surprises.Enabled.Launch")) {
							// Replaces the player's current velocity with a straight upward push
							// of 3, which discards any horizontal motion.
							p.setVelocity(new Vector(0, 3, 0));
							break;
						}
					case 32:
						if (config.getBoolean("Surprises.Enabled.LuckyBow")) {
							drop.LuckyBow(l, p);
							break;
						}
					case 33:
						if (config.getBoolean("Surprises.Enabled.LuckySword")) {
							drop.LuckySword(l, p);
							break;
						}
					case 34:
						if (config.getBoolean("Surprises.Enabled.LuckyPickaxe")) {
							drop.LuckyPickaxe(l, p);
							break;
						}
					case 35:
						if (config.getBoolean("Surprises.Enabled.VillagerTower")) {
							spawn.VillagerTower(l, p);
							break;
						}
					case 36:
						if (config.getBoolean("Surprises.Enabled.RottenFlesh")) {
							drop.RottenFlesh(l, p);
							break;
						}
					case 37:
						if (config.getBoolean("Surprises.Enabled.Witch")) {
							p.getWorld().spawnEntity(l, EntityType.WITCH);
							break;
						}
					
					case 38:
						if (config.getBoolean("Surprises.Enabled.FlyingWitch")) {
							spawn.FlyingWitch(l, p);
							break;
						}
					}
				} else {
					// Without PreventBreak, the banned player's break goes ahead as an ordinary
					// block break and no surprise runs.
					if(config.getBoolean("PluginSettings.Banlist.PreventBreak")) {
						event.setCancelled(true);
					}
					// The message does not depend on PreventBreak, so a server can warn without
					// blocking or block without warning.
					if(config.getBoolean("PluginSettings.Banlist.MessageOnBreak")) {
						p.sendMessage(gutils.colorText("&c&lYou are not allowed to break luckyblocks as you are on the ban list!"));
					}
				}
			}
		}
	}

}

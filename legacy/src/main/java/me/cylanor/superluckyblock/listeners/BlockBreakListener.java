/*
 * Turns breaking a player-head block owned by "Luck" into a random surprise. onBlockBreak filters
 * the block, cancels the normal break, clears the block to air and may broadcast a message. It
 * then rolls a number and runs one private handler chosen by it. Each handler acts at the block's
 * location in the breaking player's world. Handlers read their amounts and on/off switches from
 * the plugin config captured when the listener is built.
 */
package me.cylanor.superluckyblock.listeners;

import me.cylanor.superluckyblock.SuperLuckyBlock;
import me.cylanor.superluckyblock.utils.CalculationUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BlockBreakListener implements Listener {

	/**
	 * This is read at construction, so the listener must be created after the plugin has stored
	 * itself; a null here makes the next field throw.
	 */
	private Plugin plugin = SuperLuckyBlock.getPlugin();
	private FileConfiguration config = plugin.getConfig();
	private CalculationUtils calc = new CalculationUtils();

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// The location is taken before the block is cleared, and every surprise acts at this spot.
		Location l = event.getBlock().getState().getLocation();
		Player p = event.getPlayer();
		if (event.getBlock().getType() == Material.SKULL) {
			Skull luckyblock = (Skull) event.getBlock().getState();
			// Only heads whose owner equals "Luck", ignoring case, count as lucky blocks; every
			// other block or head breaks normally.
			if ("Luck".equalsIgnoreCase(luckyblock.getOwner())) {
				// Cancelling stops the normal break and its drops, so the head itself never drops;
				// the block is then set to air by hand.
				event.setCancelled(true);
				event.getPlayer().getWorld().getBlockAt(event.getBlock().getLocation()).setType(Material.AIR);
				if (config.getBoolean("Settings.BroadcastOnBreak.Enabled")) {
					// %player% becomes the breaker's display name, and '&' colour codes are
					// translated before the message goes to everyone.
					String bcmessage = config.getString("Settings.BroadcastOnBreak.Message").replace("%player%",
							event.getPlayer().getDisplayName());

					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', bcmessage));
				}

				// A disabled surprise falls through to the next case
				int RandomNumber = calc.getRandomNumber(1, 16);
				// Example: a roll of 3 with Food disabled and Obsidian enabled runs dropObsidian,
				// because execution falls through to the first enabled surprise at or after the
				// roll. If every case from the roll through 16 is disabled, or the roll is outside
				// 1 to 16, the player gets nothing beyond the removed block.
				switch (RandomNumber) {
				case 1:
					if (config.getBoolean("Surprises.RandomBlocks.Enabled")) {
						dropRandomBlocks(l, p);
						break;
					}

				case 2:
					if (config.getBoolean("Surprises.Explosion.Enabled")) {
						createExplosion(l, p);
						break;
					}

				case 3:
					if (config.getBoolean("Surprises.Food.Enabled")) {
						dropFood(l, p);
						break;
					}

				case 4:
					if (config.getBoolean("Surprises.Obsidian.Enabled")) {
						dropObsidian(l, p);
						break;
					}

				case 5:
					if (config.getBoolean("Surprises.Tools.Enabled.WoodenTools")) {
						dropWoodenTools(l, p);
						break;
					}

				case 6:
					if (config.getBoolean("Surprises.Tools.Enabled.StoneTools")) {
						dropStoneTools(l, p);
						break;
					}

				case 7:
					if (config.getBoolean("Surprises.Tools.Enabled.GoldTools")) {
						dropGoldTools(l, p);
						break;
					}

				case 8:
					if (config.getBoolean("Surprises.Tools.Enabled.IronTools")) {
						dropIronTools(l, p);
						break;
					}

				case 9:
					if (config.getBoolean("Surprises.Tools.Enabled.DiamondTools")) {
						dropDiamondTools(l, p);
						break;
					}

				case 10:
					if (config.getBoolean("Surprises.EnchantmentItems.Enabled")) {
						dropEnchantmentItems(l, p);
						break;
					}

				case 11:
					if (config.getBoolean("Surprises.FlyingTNT.Enabled")) {
						spawnFlyingTNT(l, p);
						break;
					}

				case 12:
					if (config.getBoolean("Surprises.FlyingSkeletons.Enabled")) {
						spawnFlyingSkeletons(l, p);
						break;
					}

				case 13:
					if (config.getBoolean("Surprises.Lava.Enabled")) {
						spawnLava(l, p);
						break;
					}

				case 14:
					if (config.getBoolean("Surprises.GoldBlock.Enabled")) {
						dropGoldBlock(l, p);
						break;
					}

				case 15:
					if (config.getBoolean("Surprises.IronBlock.Enabled")) {
						dropIronBlock(l, p);
						break;
					}

				// No case follows this one, so a disabled PrimedTNT means no surprise for this
				// roll.
				case 16:
					if (config.getBoolean("Surprises.PrimedTNT.Enabled")) {
						spawnPrimedTNT(l, p);
						break;
					}

				}

			}

		}

	}

	/**
	 * The TNT entity is spawned already lit, right at the broken block.
	 */
	private void spawnPrimedTNT(Location l, Player p) {
		p.getWorld().spawnEntity(l, EntityType.PRIMED_TNT);
	}

	private void dropIronBlock(Location l, Player p) {
		// The block spawns ten blocks above the broken block's coordinates and falls onto the
		// spot; a block at y=64 falls from y=74.
		Location loc = new Location(p.getWorld(), l.getBlockX(), l.getBlockY() + 10, l.getBlockZ());
		p.getWorld().spawnFallingBlock(loc, new MaterialData(Material.IRON_BLOCK));
	}

	private void dropGoldBlock(Location l, Player p) {
		Location loc = new Location(p.getWorld(), l.getBlockX(), l.getBlockY() + 10, l.getBlockZ());
		p.getWorld().spawnFallingBlock(loc, new MaterialData(Material.GOLD_BLOCK));
	}

	private void spawnLava(Location l, Player p) {
		// This fills the cell that was just set to air.
		p.getWorld().getBlockAt(l).setType(Material.LAVA);
	}

	private void spawnFlyingSkeletons(Location l, Player p) {
		// Six invisible, silent bats each carry a skeleton, so only the skeletons are seen moving
		// through the air. The invisibility lasts 10,000,000 ticks at amplifier 2.
		for (int i = 0; i < 6; i++) {
			World world = p.getWorld();
			LivingEntity bat = (LivingEntity) world.spawnEntity(l, EntityType.BAT);
			Entity skeleton = world.spawnEntity(l, EntityType.SKELETON);
			bat.addPassenger(skeleton);
			bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10000000, 2));
			bat.setSilent(true);
		}
	}

	private void spawnFlyingTNT(Location l, Player p) {
		// The same bat trick as the skeletons, with eight lit TNT entities as the riders.
		for (int i = 0; i < 8; i++) {
			World world = p.getWorld();
			LivingEntity bat = (LivingEntity) world.spawnEntity(l, EntityType.BAT);
			Entity primedtnt = world.spawnEntity(l, EntityType.PRIMED_TNT);
			bat.addPassenger(primedtnt);
			bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10000000, 2));
			bat.setSilent(true);
		}
	}

	private void dropEnchantmentItems(Location l, Player p) {
		// The lapis count is rolled even when lapis drops are off, while the enchanting table
		// always drops once.
		int RandomNumber = calc.getRandomNumber(config.getInt("Surprises.EnchantmentItems.MinLapisDrop"),
				config.getInt("Surprises.EnchantmentItems.MaxLapisDrop"));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.ENCHANTMENT_TABLE));
		if (config.getBoolean("Surprises.EnchantmentItems.DropLapisBlock")) {
			// Each lapis block drops as its own one-item stack; a count of zero or less drops
			// none.
			for (int i = 0; i < RandomNumber; i++) {
				p.getWorld().dropItemNaturally(l, new ItemStack(Material.LAPIS_BLOCK));
			}
		}
	}

	private void dropDiamondTools(Location l, Player p) {
		// Each tier drops exactly five tools, one of each type, each as a separate item.
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_AXE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_SWORD));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_SPADE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_HOE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_PICKAXE));
	}

	private void dropIronTools(Location l, Player p) {
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_AXE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_SWORD));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_SPADE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_HOE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_PICKAXE));
	}

	private void dropGoldTools(Location l, Player p) {
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_AXE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_SWORD));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_SPADE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_HOE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_PICKAXE));
	}

	private void dropStoneTools(Location l, Player p) {
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_AXE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_SWORD));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_SPADE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_HOE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_PICKAXE));
	}

	private void dropObsidian(Location l, Player p) {
		// One obsidian item drops per unit of the roll between MinDrop and MaxDrop; a roll of 4
		// gives four separate one-item stacks.
		int RandomNumber = calc.getRandomNumber(config.getInt("Surprises.Obsidian.MinDrop"),
				config.getInt("Surprises.Obsidian.MaxDrop"));
		for (int i = 0; i < RandomNumber; i++) {
			p.getWorld().dropItemNaturally(l, new ItemStack(Material.OBSIDIAN));
		}
	}

	@SuppressWarnings("deprecation")
	private void dropFood(Location l, Player p) {
		int RandomNumber = calc.getRandomNumber(config.getInt("Surprises.Food.MinDrop"),
				config.getInt("Surprises.Food.MaxDrop"));
		for (int i = 0; i < RandomNumber; i++) {
			// The food type is looked up by enum name on each pass; a name that is not a Material
			// constant makes valueOf throw IllegalArgumentException.
			p.getWorld().dropItemNaturally(l, new ItemStack(Material.valueOf(config.getString("Surprises.Food.FoodType"))));
		}
	}

	private void createExplosion(Location l, Player p) {
		// The integer bounds from the config go to the float roll, which sets the explosion's
		// power at the block location.
		int MinPower = config.getInt("Surprises.Explosion.MinExplosionPower");
		int MaxPower = config.getInt("Surprises.Explosion.MaxExplosionPower");
		p.getWorld().createExplosion(l, calc.getRandomFloat(MinPower, MaxPower));
	}

	@SuppressWarnings("deprecation")
	private void dropRandomBlocks(Location l, Player p) {
		// Three independent rolls over the same range; rolls of 2, 5 and 0 give two dirt, five
		// cobblestone and no wool.
		int RandomNumber1 = calc.getRandomNumber(config.getInt("Surprises.RandomBlocks.MinDropPerItem"),
				config.getInt("Surprises.RandomBlocks.MaxDropPerItem"));
		int RandomNumber2 = calc.getRandomNumber(config.getInt("Surprises.RandomBlocks.MinDropPerItem"),
				config.getInt("Surprises.RandomBlocks.MaxDropPerItem"));
		int RandomNumber3 = calc.getRandomNumber(config.getInt("Surprises.RandomBlocks.MinDropPerItem"),
				config.getInt("Surprises.RandomBlocks.MaxDropPerItem"));
		for (int i = 0; i < RandomNumber1; i++) {
			p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIRT));
		}
		for (int i = 0; i < RandomNumber2; i++) {
			p.getWorld().dropItemNaturally(l, new ItemStack(Material.COBBLESTONE));
		}
		for (int i = 0; i < RandomNumber3; i++) {
			p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOL));
		}
	}

	private void dropWoodenTools(Location l, Player p) {
		// The wooden set drops the same five tool types as the other tiers.
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_AXE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_SWORD));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_SPADE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_HOE));
		p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_PICKAXE));
	}

}

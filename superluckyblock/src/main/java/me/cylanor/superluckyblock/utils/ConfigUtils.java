/*
 * Fills the plugin's configuration with default values: the data folder is created if it is
 * absent, then each key that checkConfig lists under Settings, Surprises, LuckyMining and Startup,
 * plus ConfigVersion, is given a default unless it is already set. checkConfigExists is the only
 * public entry point, and it runs checkDataFolder first and checkConfig second. Whether config.yml
 * exists only decides which console messages are printed. Both fields are bound when the object is
 * constructed, so every write lands in that one in-memory FileConfiguration, and no method here
 * saves it to disk.
 */
package me.cylanor.superluckyblock.utils;

import java.io.File;
import java.util.List;

import me.cylanor.superluckyblock.SuperLuckyBlock;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Holds no state beyond the two fields below, so constructing a fresh instance for each check
 * costs only the two lookups in the field initializers.
 */
public class ConfigUtils {

	/**
	 * Field initializers run in declaration order, so plugin is assigned before config reads it;
	 * SuperLuckyBlock.getPlugin() must already return the plugin when this class is constructed,
	 * or the next line throws a NullPointerException.
	 */
	private Plugin plugin = SuperLuckyBlock.getPlugin();
	/**
	 * Captured once at construction, so a later reload that swaps in a new configuration object is
	 * not seen by this instance.
	 */
	private FileConfiguration config = plugin.getConfig();

	/**
	 * The folder check comes first so that the config.yml lookup below runs against a directory
	 * that should exist.
	 */
	public void checkConfigExists() {
		checkDataFolder();
		final File configfile = new File(plugin.getDataFolder(), "config.yml");
		// Both branches call checkConfig in the same way; the only difference is the wording
		// printed to standard output, where a missing file is reported as being created.
		if (!configfile.exists()) {
			System.out.println("Config.yml not found, trying to create...");
			checkConfig();
			System.out.println("Config created!");
			System.out.println(" ");
		} else {
			System.out.println("Checking config...");
			checkConfig();
			System.out.println("Checking done!");
			System.out.println(" ");
		}
	}
	
	/**
	 * Any exception here is logged and the plugin is disabled, but checkConfigExists still goes on
	 * to checkConfig after this returns.
	 */
	private void checkDataFolder() {
		try {
			// mkdirs also creates any missing parent directories, and nothing happens when the
			// folder already exists.
			if (!plugin.getDataFolder().exists())
				plugin.getDataFolder().mkdirs();
		} catch (final Exception e) {
			// The stack trace goes to standard error, while the severe message goes through the
			// plugin's own logger.
			e.printStackTrace();
			plugin.getLogger().severe("Data folder could not be created! Please send this stacktrace to the developer!");
			Bukkit.getPluginManager().disablePlugin(plugin);
		}
	}
	
	/**
	 * Each key is written only when isSet reports it absent, so values a user has already set are
	 * never overwritten, and running this repeatedly changes nothing after the first run; the
	 * checks are independent, so their order does not matter.
	 */
	private void checkConfig() {

		// ----------
		// Settings
		// ----------

		if (!config.isSet("Settings.BroadCastOnBreak.Enabled"))
			config.set("Settings.BroadCastOnBreak.Enabled", false);

		// The colour codes and %player% are stored as literal text; nothing here substitutes or
		// translates them.
		if (!config.isSet("Settings.BroadCastOnBreak.Message"))
			config.set("Settings.BroadCastOnBreak.Message",
					"&6&lSuperLuckyBlock >> &f%player% broke a LuckyBlock!");

		if (!config.isSet("Settings.CraftingRecipe.Enabled"))
			config.set("Settings.CraftingRecipe.Enabled", true);

		// An unset path makes getStringList return an empty list, so the stored result is exactly
		// [Example1, Example2]; an existing list, even an empty one, is kept as it is.
		if (!config.isSet("Settings.DisabledWorlds")) {
			List<String> worldlist = config.getStringList("Settings.DisabledWorlds");
			worldlist.add("Example1");
			worldlist.add("Example2");
			config.set("Settings.DisabledWorlds", worldlist);
		}

		if (!config.isSet("Settings.BanList.MessageOnBreak"))
			config.set("Settings.BanList.MessageOnBreak", true);

		if (!config.isSet("Settings.BanList.PreventBreak"))
			config.set("Settings.BanList.PreventBreak", true);

		if (!config.isSet("Settings.BanList.Message"))
			config.set("Settings.BanList.Message",
					"&c&lYou may not break luckyblocks as you are on the banlist!");

		// Works like the DisabledWorlds block: a missing list becomes [Player1, Player2], and an
		// existing one is left untouched.
		if (!config.isSet("Settings.BanList.Players")) {
			List<String> playerlist = config.getStringList("Settings.BanList.Players");
			playerlist.add("Player1");
			playerlist.add("Player2");
			config.set("Settings.BanList.Players", playerlist);
		}

		if (!config.isSet("Settings.Particles.Enabled"))
			config.set("Settings.Particles.Enabled", true);

		if (!config.isSet("Settings.Particles.ParticleEffect"))
			config.set("Settings.Particles.ParticleEffect", "FLAME");

		// Effect and sound names here and below are stored as plain strings; this code does not
		// check them against any enum.
		if (!config.isSet("Settings.Particles.ParticleAmount"))
			config.set("Settings.Particles.ParticleAmount", 200);

		if (!config.isSet("Settings.Sounds.Enabled"))
			config.set("Settings.Sounds.Enabled", true);

		if (!config.isSet("Settings.Sounds.Sound"))
			config.set("Settings.Sounds.Sound", "BLOCK_NOTE_PLING");

		if (!config.isSet("Settings.PreventBreakingByWater"))
			config.set("Settings.PreventBreakingByWater", true);
		
		// --------------------
		// Surprises.RandomBlocks
		// --------------------

		if (!config.isSet("Surprises.RandomBlocks.Enabled"))
			config.set("Surprises.RandomBlocks.Enabled", true);

		// Only a missing bound is filled in; the pair starts at 1 and 32, and an existing value is
		// kept without being compared to its partner.
		if (!config.isSet("Surprises.RandomBlocks.MinDropPerItem"))
			config.set("Surprises.RandomBlocks.MinDropPerItem", 1);

		if (!config.isSet("Surprises.RandomBlocks.MaxDropPerItem"))
			config.set("Surprises.RandomBlocks.MaxDropPerItem", 32);

		// --------------------
		// Surprises.Explosions
		// --------------------

		if (!config.isSet("Surprises.Explosion.Enabled"))
			config.set("Surprises.Explosion.Enabled", true);

		// Defaults to a range from 3 to 15; as with the drop counts, each bound is filled on its
		// own.
		if (!config.isSet("Surprises.Explosion.MinExplosionPower"))
			config.set("Surprises.Explosion.MinExplosionPower", 3);

		if (!config.isSet("Surprises.Explosion.MaxExplosionPower"))
			config.set("Surprises.Explosion.MaxExplosionPower", 15);

		// -------------
		// Surprises.Food
		// -------------

		if (!config.isSet("Surprises.Food.Enabled"))
			config.set("Surprises.Food.Enabled", true);

		if (!config.isSet("Surprises.Food.FoodType"))
			config.set("Surprises.Food.FoodType", "COOKED_BEEF");

		if (!config.isSet("Surprises.Food.MinDrop"))
			config.set("Surprises.Food.MinDrop", 1);

		if (!config.isSet("Surprises.Food.MaxDrop"))
			config.set("Surprises.Food.MaxDrop", 32);

		// ------------------
		// Surprises.Obsidian
		// ------------------

		if (!config.isSet("Surprises.Obsidian.Enabled"))
			config.set("Surprises.Obsidian.Enabled", true);

		if (!config.isSet("Surprises.Obsidian.MinDrop"))
			config.set("Surprises.Obsidian.MinDrop", 1);

		if (!config.isSet("Surprises.Obsidian.MaxDrop"))
			config.set("Surprises.Obsidian.MaxDrop", 32);

		// -------------------
		// Surprises.ToolTypes
		// -------------------

		if (!config.isSet("Surprises.Tools.Enabled.WoodenTools"))
			config.set("Surprises.Tools.Enabled.WoodenTools", true);

		if (!config.isSet("Surprises.Tools.Enabled.StoneTools"))
			config.set("Surprises.Tools.Enabled.StoneTools", true);

		if (!config.isSet("Surprises.Tools.Enabled.GoldTools"))
			config.set("Surprises.Tools.Enabled.GoldTools", true);

		if (!config.isSet("Surprises.Tools.Enabled.IronTools"))
			config.set("Surprises.Tools.Enabled.IronTools", true);

		if (!config.isSet("Surprises.Tools.Enabled.DiamondTools"))
			config.set("Surprises.Tools.Enabled.DiamondTools", true);

		// -----------------------------
		// Surprises.EnchantmentItems
		// -----------------------------

		if (!config.isSet("Surprises.EnchantmentItems.Enabled"))
			config.set("Surprises.EnchantmentItems.Enabled", true);

		if (!config.isSet("Surprises.EnchantmentItems.DropLapisBlock"))
			config.set("Surprises.EnchantmentItems.DropLapisBlock", true);

		if (!config.isSet("Surprises.EnchantmentItems.MinLapisDrop"))
			config.set("Surprises.EnchantmentItems.MinLapisDrop", 1);

		if (!config.isSet("Surprises.EnchantmentItems.MaxLapisDrop"))
			config.set("Surprises.EnchantmentItems.MaxLapisDrop", 32);

		// ------------------
		// Surprises.FlyingTNT
		// ------------------

		if (!config.isSet("Surprises.FlyingTNT.Enabled"))
			config.set("Surprises.FlyingTNT.Enabled", true);

		// ------------------------
		// Surprises.Flying Skeletons
		// ------------------------

		if (!config.isSet("Surprises.FlyingSkeletons.Enabled"))
			config.set("Surprises.FlyingSkeletons.Enabled", true);

		// ------------------
		// Surprises.Lava
		// ------------------

		if (!config.isSet("Surprises.Lava.Enabled"))
			config.set("Surprises.Lava.Enabled", true);

		// -------------------
		// Surprises.GoldBlocks
		// -------------------

		if (!config.isSet("Surprises.GoldBlock.Enabled"))
			config.set("Surprises.GoldBlock.Enabled", true);

		// -------------------
		// Surprises.IronBlocks
		// -------------------

		if (!config.isSet("Surprises.IronBlock.Enabled"))
			config.set("Surprises.IronBlock.Enabled", true);

		// -------------------
		// Surprises.PrimedTNT
		// -------------------

		if (!config.isSet("Surprises.PrimedTNT.Enabled"))
			config.set("Surprises.PrimedTNT.Enabled", true);

		// -----------------------
		// Surprises.ObsidianCage
		// -----------------------

		if (!config.isSet("Surprises.ObsidianCage.Enabled"))
			config.set("Surprises.ObsidianCage.Enabled", true);

		// -------------------
		// Surprises.LavaHole
		// -------------------

		if (!config.isSet("Surprises.LavaHole.Enabled"))
			config.set("Surprises.LavaHole.Enabled", true);

		// -------------------
		// Surprises.Zombies
		// -------------------

		if (!config.isSet("Surprises.Zombies.Enabled"))
			config.set("Surprises.Zombies.Enabled", true);

		// Only the default of this key is set here; how it is used is decided elsewhere.
		if (!config.isSet("Surprises.Zombies.SetNight"))
			config.set("Surprises.Zombies.SetNight", true);

		// ----------------------------
		// Surprises.GoldenApples
		// ----------------------------

		if (!config.isSet("Surprises.GoldenApples.Enabled"))
			config.set("Surprises.GoldenApples.Enabled", true);

		// --------------------
		// Surprises.TNTItems
		// --------------------

		if (!config.isSet("Surprises.TNTItem.Enabled"))
			config.set("Surprises.TNTItem.Enabled", true);

		if (!config.isSet("Surprises.TNTItem.MinDrop"))
			config.set("Surprises.TNTItem.MinDrop", 1);

		if (!config.isSet("Surprises.TNTItem.MaxDrop"))
			config.set("Surprises.TNTItem.MaxDrop", 32);

		// ------------------
		// Surprises.Minecart
		// ------------------

		if (!config.isSet("Surprises.MineCart.Enabled"))
			config.set("Surprises.MineCart.Enabled", true);

		// -------------------------
		// Surprises.UsefulBlocks
		// -------------------------

		if (!config.isSet("Surprises.UsefulBlocks.Enabled"))
			config.set("Surprises.UsefulBlocks.Enabled", true);

		// --------------------------
		// Surprises.SlimeBlocks
		// --------------------------

		if (!config.isSet("Surprises.SlimeBlocks.Enabled"))
			config.set("Surprises.SlimeBlocks.Enabled", true);

		// -------------------------
		// Surprises.FallingTNT
		// -------------------------

		if (!config.isSet("Surprises.FallingTNT.Enabled"))
			config.set("Surprises.FallingTNT.Enabled", true);

		// ------------------------
		// Surprises.DiamondBlocks
		// ------------------------

		if (!config.isSet("Surprises.DiamondBlock.Enabled"))
			config.set("Surprises.DiamondBlock.Enabled", true);

		// -----------------------
		// Surprises.Materials
		// -----------------------

		if (!config.isSet("Surprises.Materials.Enabled"))
			config.set("Surprises.Materials.Enabled", true);

		// ------------------
		// Surprises.Enderdragon
		// ------------------

		if (!config.isSet("Surprises.EnderDragon.Enabled"))
			config.set("Surprises.EnderDragon.Enabled", true);

		// ------------------
		// Surprises.Wither
		// ------------------

		if (!config.isSet("Surprises.Wither.Enabled"))
			config.set("Surprises.Wither.Enabled", true);

		// -------------------
		// Surprises.Launches
		// -------------------

		if (!config.isSet("Surprises.Launch.Enabled"))
			config.set("Surprises.Launch.Enabled", true);

		// -------------------
		// Surprises.Lucky Bows
		// -------------------

		if (!config.isSet("Surprises.LuckyBow.Enabled"))
			config.set("Surprises.LuckyBow.Enabled", true);

		// -------------------
		// Surprises.Lucky Swords
		// -------------------

		if (!config.isSet("Surprises.LuckySword.Enabled"))
			config.set("Surprises.LuckySword.Enabled", true);

		// -------------------
		// Surprises.Lucky Pickaxes
		// -------------------

		if (!config.isSet("Surprises.LuckyPickaxe.Enabled"))
			config.set("Surprises.LuckyPickaxe.Enabled", true);

		// ---------------------
		// Surprises.VillagerTowers
		// ---------------------

		if (!config.isSet("Surprises.VillagerTower.Enabled"))
			config.set("Surprises.VillagerTower.Enabled", true);

		// ------------------
		// Surprises.RottenFlesh
		// ------------------

		if (!config.isSet("Surprises.RottenFlesh.Enabled"))
			config.set("Surprises.RottenFlesh.Enabled", true);

		// ------------------
		// Surprises.Witch
		// ------------------

		if (!config.isSet("Surprises.Witch.Enabled"))
			config.set("Surprises.Witch.Enabled", true);

		// ------------------
		// Surprises.Flying Witch
		// ------------------

		if (!config.isSet("Surprises.FlyingWitch.Enabled"))
			config.set("Surprises.FlyingWitch.Enabled", true);

		// -------------------
		// LuckyMining
		// -------------------

		if (!config.isSet("LuckyMining.Enabled"))
			config.set("LuckyMining.Enabled", true);

		// Stored as the integer 20; this code gives no unit and does no range check.
		if (!config.isSet("LuckyMining.Chance"))
			config.set("LuckyMining.Chance", 20);

		if (!config.isSet("LuckyMining.SendMessage.Enabled"))
			config.set("LuckyMining.SendMessage.Enabled", true);

		if (!config.isSet("LuckyMining.SendMessage.Message"))
			config.set("LuckyMining.SendMessage.Message", "&6&lSuperLuckyBlock >> &fYou got a luckyblock from mining!");

		if (!config.isSet("LuckyMining.SpawnParticles.Enabled"))
			config.set("LuckyMining.SpawnParticles.Enabled", true);

		if (!config.isSet("LuckyMining.SpawnParticles.ParticleEffect"))
			config.set("LuckyMining.SpawnParticles.ParticleEffect", "FLAME");

		if (!config.isSet("LuckyMining.SpawnParticles.ParticleAmount"))
			config.set("LuckyMining.SpawnParticles.ParticleAmount", 200);

		if (!config.isSet("LuckyMining.Sound.Enabled"))
			config.set("LuckyMining.Sound.Enabled", true);

		if (!config.isSet("LuckyMining.Sound.Sound"))
			config.set("LuckyMining.Sound.Sound", "BLOCK_NOTE_PLING");

		// The whole block runs only when the key is absent, so a user-edited block list, including
		// an empty one, is never refilled.
		if (!config.isSet("LuckyMining.BlockNames")) {
			// Empty on this path, because the key is unset at this point.
			List<String> blocks = config.getStringList("LuckyMining.BlockNames");
			config.set("LuckyMining.BlockNames", blocks);
			// Re-reads the just-stored empty list, so the six names below are added to an empty
			// list.
			blocks = config.getStringList("LuckyMining.BlockNames");
			blocks.add("STONE");
			blocks.add("GOLD_ORE");
			blocks.add("IRON_ORE");
			blocks.add("COAL_ORE");
			blocks.add("DIAMOND_ORE");
			blocks.add("REDSTONE_ORE");
			// Stores the final list, which is STONE, GOLD_ORE, IRON_ORE, COAL_ORE, DIAMOND_ORE and
			// REDSTONE_ORE in that order.
			config.set("LuckyMining.BlockNames", blocks);
		}

		// -------------------
		// A few more settings the plugin needs to work properly
		// -------------------

		if (!config.isSet("Startup.Debug"))
			config.set("Startup.Debug", false);

		// Nothing in this class reads this flag, so checkConfigExists runs the full check whatever
		// its value.
		if (!config.isSet("Startup.SkipConfigCheck"))
			config.set("Startup.SkipConfigCheck", false);

		// Set only when absent, so an existing version number is left as it is; this code never
		// raises it.
		if (!config.isSet("ConfigVersion"))
			config.set("ConfigVersion", 1);

	}
}

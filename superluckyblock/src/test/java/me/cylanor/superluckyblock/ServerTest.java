package me.cylanor.superluckyblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/** Starts the plug-in on the stand-in server, as it is enabled from its plugin.yml, in a new folder. */
public abstract class ServerTest {

	/** Each surprise's config switch, and what it does that the console prints when it fires. */
	static final String[][] SURPRISES = {
		{ "Surprises.Enabled.RandomBlocks", "dropped: DIRT x" },
		{ "Surprises.Enabled.Explosion", "explosions: power " },
		{ "Surprises.Enabled.Food", "dropped: COOKED_BEEF x" },
		{ "Surprises.Enabled.Obsidian", "dropped: OBSIDIAN x" },
		{ "SurpriseSettings.Tools.Enabled.WoodenTools", "dropped: WOOD_AXE x1, WOOD_SWORD x1, WOOD_SPADE x1, WOOD_HOE x1, WOOD_PICKAXE x1\n" },
		{ "SurpriseSettings.Tools.Enabled.StoneTools", "dropped: STONE_AXE x1, STONE_SWORD x1, STONE_SPADE x1, STONE_HOE x1, STONE_PICKAXE x1\n" },
		{ "SurpriseSettings.Tools.Enabled.GoldTools", "dropped: GOLD_AXE x1, GOLD_SWORD x1, GOLD_SPADE x1, GOLD_HOE x1, GOLD_PICKAXE x1\n" },
		{ "SurpriseSettings.Tools.Enabled.IronTools", "dropped: IRON_AXE x1, IRON_SWORD x1, IRON_SPADE x1, IRON_HOE x1, IRON_PICKAXE x1\n" },
		{ "SurpriseSettings.Tools.Enabled.DiamondTools", "dropped: DIAMOND_AXE x1, DIAMOND_SWORD x1, DIAMOND_SPADE x1, DIAMOND_HOE x1, DIAMOND_PICKAXE x1\n" },
		{ "Surprises.Enabled.EnchantmentItems", "dropped: ENCHANTMENT_TABLE x1, LAPIS_BLOCK x" },
		{ "Surprises.Enabled.FlyingTNT", "spawned: BAT silent [INVISIBILITY 10000000 ticks, amplifier 2] carrying PRIMED_TNT x8\n" },
		{ "Surprises.Enabled.FlyingSkeletons", "spawned: BAT silent [INVISIBILITY 10000000 ticks, amplifier 2] carrying SKELETON x6\n" },
		{ "Surprises.Enabled.Lava", "blocks set: AIR x1, LAVA x3\n" },
		{ "Surprises.Enabled.GoldBlock", "spawned: FALLING_BLOCK of GOLD_BLOCK x1\n" },
		{ "Surprises.Enabled.IronBlock", "spawned: FALLING_BLOCK of IRON_BLOCK x1\n" },
		{ "Surprises.Enabled.PrimedTNT", "spawned: PRIMED_TNT x3\n" },
		{ "Surprises.Enabled.ObsidianCage", "blocks set: AIR x1, OBSIDIAN x26, GLASS x8, WATER x2\n" },
		{ "Surprises.Enabled.LavaHole", "blocks set: AIR x208, LAVA x9, WEB x9\n" },
		{ "Surprises.Enabled.Zombies", "dropped: WOOD_SWORD x1\ntime: 13000 x1\nspawned: ZOMBIE x12\n" },
		{ "Surprises.Enabled.GoldenApples", "dropped: GOLDEN_APPLE x5\n" },
		{ "Surprises.Enabled.TNTItem", "dropped: TNT x" },
		{ "Surprises.Enabled.MineCart", "dropped: RAILS x32, MINECART x1\n" },
		{ "Surprises.Enabled.UsefulBlocks", "dropped: WORKBENCH x1, FURNACE x1, CHEST x2\n" },
		{ "Surprises.Enabled.SlimeBlocks", "dropped: SLIME_BLOCK x16\n" },
		{ "Surprises.Enabled.FallingTNT", "blocks set: AIR x1, REDSTONE_BLOCK x1\nspawned: FALLING_BLOCK of TNT x1\n" },
		{ "Surprises.Enabled.DiamondBlock", "spawned: FALLING_BLOCK of DIAMOND_BLOCK x1\n" },
		{ "Surprises.Enabled.Materials", "dropped: DIAMOND x6, EMERALD x6, GOLD_INGOT x6, IRON_INGOT x6, REDSTONE x6\n" },
		{ "Surprises.Enabled.EnderDragon", "spawned: ENDER_DRAGON x1\n" },
		{ "Surprises.Enabled.Wither", "spawned: WITHER x1\n" },
		{ "Surprises.Enabled.Launch", "velocity: Steve 0.0,3.0,0.0 x1\n" },
		{ "Surprises.Enabled.LuckyBow", "dropped: BOW {ARROW_DAMAGE=4, ARROW_KNOCKBACK=2, ARROW_FIRE=1, ARROW_INFINITE=1, DURABILITY=3} x1\n" },
		{ "Surprises.Enabled.LuckySword", "dropped: DIAMOND_SWORD {DAMAGE_ALL=4, KNOCKBACK=2, FIRE_ASPECT=2, DURABILITY=3} x1\n" },
		{ "Surprises.Enabled.LuckyPickaxe", "dropped: DIAMOND_PICKAXE {DIG_SPEED=5, LOOT_BONUS_BLOCKS=3, DURABILITY=3} x1\n" },
		{ "Surprises.Enabled.VillagerTower", "dropped: EMERALD x32\nspawned: VILLAGER carrying VILLAGER carrying VILLAGER carrying VILLAGER carrying VILLAGER x1\n" },
		{ "Surprises.Enabled.RottenFlesh", "dropped: ROTTEN_FLESH x32\n" },
		{ "Surprises.Enabled.Witch", "spawned: WITCH x1\n" },
		{ "Surprises.Enabled.FlyingWitch", "spawned: BAT silent [INVISIBILITY 10000000 ticks, amplifier 2] carrying WITCH x1\n" },
	};

	/**
	 * JUnit makes a new folder for each test and deletes it afterwards, so each test begins with
	 * no config.yml.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set by start; it stays null if a test fails before starting, which stop checks for.
	 */
	protected Server server;
	/**
	 * The plug-in as the server loaded it, so tests can read and change its config directly.
	 */
	protected JavaPlugin plugin;
	protected Console console;
	/** What the plug-in printed while it was enabled. */
	protected String startLog;

	/**
	 * The data folder the server gives the plug-in is plugins/SuperLuckyBlock under the root, so
	 * this is the file the plug-in reads and saves.
	 */
	protected File configFile() {
		return new File(folder.getRoot(), "plugins/SuperLuckyBlock/config.yml");
	}

	/** Starts the server, on that config.yml where one is given. */
	protected void start(String configYml) throws Exception {
		// With no text no file is written, so onEnable's saveDefaultConfig puts the jar's
		// config.yml there; on a restart the file left from before is used.
		if (configYml != null) {
			configFile().getParentFile().mkdirs();
			Files.write(configFile().toPath(), configYml.getBytes(StandardCharsets.UTF_8));
		}
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The plug-in prints its startup lines to System.out; they are caught for startLog while
		// it loads, and the old stream is put back even if loading throws.
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			server = new Server(folder.getRoot());
			plugin = server.loadPlugin(getClass().getClassLoader());
		} finally {
			System.setOut(out);
		}
		startLog = log.toString("UTF-8");
		// Made after loading, so its log handler is added only then and log records from enable
		// are not among its messages.
		console = new Console(server);
	}

	@After
	public void stop() {
		if (server != null) {
			server.disablePlugins();
		}
	}

	/** Runs console lines; returns what they printed. */
	protected String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			// A line's output also holds the messages, broadcasts and world changes it caused, so
			// the joined text keeps them in the order of the lines.
			out.append(console.execute(line));
		}
		return out.toString();
	}

	/**
	 * Places a lucky block from the player's inventory and breaks it until the output holds the
	 * expected text; a break that gives nothing prints only what nothingPrinted says.
	 */
	protected String breakUntil(String player, String expected, String nothingPrinted) {
		// The loop stops after 600 tries and fails if the expected text never showed.
		for (int i = 0; i < 600; i++) {
			// Each try takes one lucky block from the player's inventory and uses the same spot,
			// which the break before emptied.
			run("place " + player + " 2 64 2");
			String out = run("break " + player + " 2 64 2");
			if (out.contains(expected)) {
				return out;
			}
			// Any other output fails at once, so a break that printed something unexpected is
			// caught on the try where it happened.
			assertEquals(nothingPrinted, out);
		}
		// fail throws, so the return below is never reached; it is there for the method's return
		// type.
		fail("never printed: " + expected);
		return null;
	}
}

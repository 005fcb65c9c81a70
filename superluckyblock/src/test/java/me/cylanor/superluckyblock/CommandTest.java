/*
 * Tests the slb command through the console: ops and the console may use it, a player without op
 * is refused, and each subcommand's replies, inventory changes and saved ban list are checked from
 * the printed lines. The setup joins Steve as an op and Alex without op. "as <player>" sends the
 * rest of the line as that player; a line without it is sent by the console, which has every
 * permission.
 */
package me.cylanor.superluckyblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.Test;

public class CommandTest extends ServerTest {

	/**
	 * The usage line sent for an unknown subcommand and, after a wrong-usage warning, for a
	 * malformed ban or unban.
	 */
	private static final String USAGE = "/slb [help | give <amount> [player] | ban <name> | unban <name>]\n";

	@Before
	public void startWithAnOpAndAPlayer() throws Exception {
		start(null);
		run("join Steve", "op Steve", "join Alex");
	}

	/**
	 * The reply a sender without the permission gets; Alex is never made op in these tests, so
	 * each of his slb lines gets it.
	 */
	private static String refusal(String sender) {
		return "to " + sender + ": You don't have permission to use this command.\n";
	}

	@Test
	public void helpShowsThePageWithThePermissionAndOtherwiseRefuses() {
		String help = run("as Steve slb help");
		assertTrue(help.startsWith("to Steve: SuperLuckyBlock Pro Commands\nto Steve: <> = required [] = optional\n"));
		assertTrue(help.endsWith("to Steve: /slb unban <name> - Let a player break luckyblocks again\n"));
		// A bare slb sends one note first and then the same help page, line for line.
		assertEquals("to Steve: Because you didn't specify a command this help page is shown.\n" + help, run("as Steve slb"));
		assertEquals(refusal("Alex"), run("as Alex slb"));
		assertEquals(refusal("Alex"), run("as Alex slb help"));
		assertEquals("to Steve: " + USAGE, run("as Steve slb dance"));
	}

	@Test
	public void giveFillsTheInventoryOfTheSenderOrOfTheNamedPlayer() {
		assertEquals("to Steve: You received 2 luckyblock(s)\n", run("as Steve slb give 2"));
		// From the console the target must be named; both the console and the receiver get a line.
		assertEquals("to CONSOLE: Gave Alex 3 luckyblock(s)\nto Alex: CONSOLE gave you 3 luckyblock(s)\n", run("slb give 3 Alex"));
		for (Object[] expected : new Object[][] { { "Steve", 2 }, { "Alex", 3 } }) {
			List<ItemStack> contents = server.getPlayer((String) expected[0]).getInventory().getContents();
			// One stack each: a single give call puts all its blocks into one stack of that
			// amount, owned by Luck.
			assertEquals(1, contents.size());
			assertEquals(expected[1], contents.get(0).getAmount());
			assertEquals("Luck", ((SkullMeta) contents.get(0).getItemMeta()).getOwner());
		}
	}

	@Test
	public void giveRefusesEachWrongCall() {
		assertEquals("to Steve: You need to specify the amount of luckyblocks.\n", run("as Steve slb give"));
		assertEquals("to Steve: the amount must be a number(integer)\n", run("as Steve slb give two"));
		assertEquals("to Steve: Player Bob not found! Make sure this player is online!\n", run("as Steve slb give 1 Bob"));
		// The console's missing-target reply goes through the plug-in's logger, so it shows with
		// its WARNING level rather than as a sent message.
		assertEquals("to CONSOLE: WARNING: You need to specify the player you want to give the luckyblock.\n", run("slb give 1"));
		assertEquals("to Steve: Too many arguments! Usage: /slb give <amount> [player]\n", run("as Steve slb give 1 Alex 2"));
		assertEquals(refusal("Alex"), run("as Alex slb give 1"));
		assertTrue(server.getPlayer("Steve").getInventory().getContents().isEmpty());
		assertTrue(server.getPlayer("Alex").getInventory().getContents().isEmpty());
	}

	@Test
	public void aBannedPlayerCannotOpenLuckyBlocksUntilUnbanned() throws Exception {
		assertEquals("to CONSOLE: Alex has been banned from breaking luckyblocks\n", run("slb ban Alex"));
		// The ban is saved to config.yml, so it holds after a restart.
		stop();
		// start(null) writes no config.yml, so the plug-in loads the one the ban was saved to in
		// the same folder.
		start(null);
		run("join Steve", "op Steve", "join Alex", "slb give 5 Alex", "place Alex 2 64 2");
		assertEquals("to Alex: You are not allowed to break luckyblocks as you are on the ban list!\n", run("break Alex 2 64 2"));
		assertEquals("to CONSOLE: Alex has been unbanned from breaking luckyblocks\n", run("slb unban Alex"));
		// Unban removed only Alex, leaving the two names the jar's config.yml starts with.
		assertEquals("[Player1, Player2]", plugin.getConfig().getStringList("PluginSettings.Banlist.Players").toString());
		assertTrue(run("break Alex 2 64 2").contains("particles: FLAME x200\n"));

		// Without PreventBreak and MessageOnBreak the banned player's break is an ordinary one.
		plugin.getConfig().set("PluginSettings.Banlist.PreventBreak", false);
		plugin.getConfig().set("PluginSettings.Banlist.MessageOnBreak", false);
		// Steve bans Alex as an op this time; with both switches off the banned break prints no
		// message and drops the skull like a plain block.
		run("as Steve slb ban Alex", "place Alex 2 64 2");
		assertEquals("blocks set: AIR x1\ndropped: SKULL_ITEM x1\n", run("break Alex 2 64 2"));
	}

	@Test
	public void banAndUnbanRefuseEachWrongCall() {
		// Each malformed ban or unban gets a warning through the logger, then the usage line as a
		// sent message.
		String wrongUsage = "to CONSOLE: Wrong command usage! Use /slb help for help.\nto CONSOLE: " + USAGE;
		assertEquals(wrongUsage, run("slb ban"));
		assertEquals(wrongUsage, run("slb ban Alex Steve"));
		assertEquals(wrongUsage, run("slb unban"));
		assertEquals("to CONSOLE: Alex is not banned or is not a player!\n", run("slb unban Alex"));
		assertEquals(refusal("Alex"), run("as Alex slb ban Steve"));
		assertEquals(refusal("Alex"), run("as Alex slb unban Player1"));
		// None of the refused or failed calls changed the saved list.
		assertEquals("[Player1, Player2]", plugin.getConfig().getStringList("PluginSettings.Banlist.Players").toString());
	}
}

/*
 * Tests the plug-in end to end from console lines on a config.yml that the test writes: first a
 * config enabling a single surprise, then crafting with the recipe on and, after a restart, off.
 */
package me.cylanor.superluckyblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsoleTest extends ServerTest {

	/**
	 * The printed line of the FlyingWitch surprise, the only one the first test's config enables.
	 */
	private static final String WITCH = "spawned: BAT silent [INVISIBILITY 10000000 ticks, amplifier 2] carrying WITCH x1\n";
	private static final String LUCKY_RECIPE = "GOLD_INGOT GOLD_INGOT GOLD_INGOT GOLD_INGOT DROPPER GOLD_INGOT GOLD_INGOT GOLD_INGOT GOLD_INGOT";

	@Test
	public void consolePrintsWhatALuckyBlockDid() throws Exception {
		// Builds YAML with each surprise's switch under its section and the tool switches two
		// spaces deeper under SurpriseSettings.Tools.Enabled; only FlyingWitch is true, giving the
		// line "    FlyingWitch: true" under Surprises.Enabled.
		StringBuilder surprises = new StringBuilder("Surprises:\n  Enabled:\n");
		StringBuilder tools = new StringBuilder("SurpriseSettings:\n  Tools:\n    Enabled:\n");
		for (String[] surprise : SURPRISES) {
			String name = surprise[0].substring(surprise[0].lastIndexOf('.') + 1);
			StringBuilder section = surprise[0].startsWith("SurpriseSettings") ? tools.append("  ") : surprises;
			section.append("    ").append(name).append(": ").append(name.equals("FlyingWitch")).append('\n');
		}
		// ConfigVersion 2 keeps this file from being replaced at enable; keys it leaves out fall
		// back to the jar's config.yml as defaults.
		start("ConfigVersion: 2\n" + surprises + tools);
		assertEquals("", run("join Steve", "op Steve"));
		assertEquals("to CONSOLE: Gave Steve 100 luckyblock(s)\nto Steve: CONSOLE gave you 100 luckyblock(s)\n", run("slb give 100 Steve"));
		assertEquals("blocks set: SKULL x1\n", run("place Steve 2 64 2"));
		String nothing = "blocks set: AIR x1\nparticles: FLAME x200\nsounds: BLOCK_NOTE_PLING x1\n";
		// Each break either prints the base effects alone or also fires the witch, whose line
		// follows them.
		assertEquals(nothing + WITCH, breakUntil("Steve", WITCH, nothing));
	}

	@Test
	public void craftingEightGoldIngotsRoundADropperGivesALuckyBlock() throws Exception {
		start(null);
		run("join Steve");
		// Nine gold ingots match no recipe; the shaped one needs the dropper in the middle.
		assertEquals("no recipe matches\n", run("craft Steve " + LUCKY_RECIPE.replace("DROPPER", "GOLD_INGOT")));
		assertEquals("Steve crafted SKULL_ITEM of Luck named Lucky Block\n", run("craft Steve " + LUCKY_RECIPE));
		run("place Steve 2 64 2");
		assertTrue(run("break Steve 2 64 2").contains("particles: FLAME x200\n"));

		stop();
		// Restarted in the same folder with the recipe switched off, the same grid finds nothing.
		start("Settings:\n  CraftingRecipe:\n    Enabled: false\nConfigVersion: 2\n");
		run("join Steve");
		assertEquals("no recipe matches\n", run("craft Steve " + LUCKY_RECIPE));
	}
}

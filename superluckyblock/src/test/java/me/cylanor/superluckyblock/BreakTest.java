package me.cylanor.superluckyblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.Test;

public class BreakTest extends ServerTest {

	private FileConfiguration config;

	@Before
	public void startWithAPlayerHoldingLuckyBlocks() throws Exception {
		start(null);
		// This is the cached object that getConfig also returned to the listeners at enable, so a
		// set on it changes what they read.
		config = plugin.getConfig();
		run("join Steve", "op Steve", "slb give 10000 Steve");
	}

	@Test
	public void aLuckyBlockIsRemovedWithoutDropAndBroadcast() {
		config.set("PluginSettings.BroadcastOnBreak.Enabled", true);
		run("place Steve 2 64 2");
		String out = run("break Steve 2 64 2");
		// A lucky block's break prints the broadcast first, then sets the block to AIR and drops
		// no skull item; the surprise output after that varies, so only its start and the effects
		// checked below are fixed.
		assertTrue(out, out.startsWith("broadcast: SuperLuckyBlock >> Steve broke a LuckyBlock!\nblocks set: AIR x"));
		assertTrue(out, out.contains("\nparticles: FLAME x200\nsounds: BLOCK_NOTE_PLING x1\n"));
		assertFalse(out, out.contains("SKULL_ITEM"));

		// The owner's name counts in any case; a head of no owner breaks as usual.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = new SkullMeta();
		meta.setOwner("LUCK");
		head.setItemMeta(meta);
		// Put first in the inventory, ahead of the given lucky blocks; the assertion below expects
		// the next place to use this head.
		server.getPlayer("Steve").getInventory().getContents().add(0, head);
		run("place Steve 3 64 3");
		assertTrue(run("break Steve 3 64 3").startsWith("broadcast: SuperLuckyBlock >> Steve broke a LuckyBlock!\n"));
		// setblock makes a skull block with no owner, which the plug-in leaves alone, so the
		// console's own break empties it and drops a skull item.
		run("setblock 4 64 4 SKULL");
		assertEquals("blocks set: AIR x1\ndropped: SKULL_ITEM x1\n", run("break Steve 4 64 4"));
	}

	@Test
	public void eachSurpriseFiresAloneWhenItIsTheOneEnabled() {
		config.set("PluginSettings.Particles.Enabled", false);
		config.set("PluginSettings.Sounds.Enabled", false);
		// For each surprise, every switch but its own is set false and particles and sounds are
		// off, so a break that fires nothing prints only the AIR block.
		for (String[] surprise : SURPRISES) {
			for (String[] other : SURPRISES) {
				config.set(other[0], other == surprise);
			}
			breakUntil("Steve", surprise[1], "blocks set: AIR x1\n");
		}
	}

	@Test
	public void inADisabledWorldALuckyBlockBreaksAsUsual() {
		config.set("PluginSettings.DisabledWorlds", Arrays.asList("nether"));
		// Alex joins the world named nether, which is listed as disabled, so the lucky block he
		// places breaks like any other block.
		run("join Alex nether", "slb give 1 Alex", "place Alex 2 64 2");
		assertEquals("blocks set: AIR x1\ndropped: SKULL_ITEM x1\n", run("break Alex 2 64 2"));
	}

	@Test
	public void luckyMiningDropsALuckyBlockFromListedBlocksOnly() {
		// A chance of 100 makes every mined STONE give a lucky block on the first break; DIRT
		// gives none at the same chance, and with LuckyMining off STONE drops only itself.
		config.set("LuckyMining.Chance", 100);
		run("setblock 5 60 5 STONE");
		assertEquals("to Steve: SuperLuckyBlock >> You got a luckyblock from mining!\n"
				+ "dropped: SKULL_ITEM of Luck named Lucky Block x1, STONE x1\nparticles: FLAME x200\nsounds: BLOCK_NOTE_PLING x1\nblocks set: AIR x1\n",
				run("break Steve 5 60 5"));
		run("setblock 5 60 5 DIRT");
		assertEquals("blocks set: AIR x1\ndropped: DIRT x1\n", run("break Steve 5 60 5"));
		config.set("LuckyMining.Enabled", false);
		run("setblock 5 60 5 STONE");
		assertEquals("blocks set: AIR x1\ndropped: STONE x1\n", run("break Steve 5 60 5"));
	}

	@Test
	public void aBreakThatAnotherPluginCancelledIsLeftAlone() {
		config.set("LuckyMining.Chance", 100);
		run("place Steve 2 64 2", "setblock 5 60 5 STONE");
		for (int[] at : new int[][] { { 2, 64, 2 }, { 5, 60, 5 } }) {
			// The event is cancelled before the plug-in sees it, and the console's break command
			// is bypassed, so nothing else sets a block or drops an item.
			BlockBreakEvent event = new BlockBreakEvent(server.getWorld("world").getBlockAt(at[0], at[1], at[2]), server.getPlayer("Steve"));
			event.setCancelled(true);
			server.getPluginManager().callEvent(event);
			// A line that does nothing itself prints what the event did.
			assertEquals("", run("op Steve"));
		}
	}

	@Test
	public void liquidFlowingIntoALuckyBlockIsStopped() {
		run("place Steve 2 64 2");
		// A flow into the placed lucky block is cancelled; into an empty spot, or once
		// PreventBreakingByWater is false, the console sets WATER.
		assertEquals("the flow was stopped\n", run("flow 2 64 2"));
		assertEquals("blocks set: WATER x1\n", run("flow 3 64 3"));
		config.set("PluginSettings.PreventBreakingByWater", false);
		assertEquals("blocks set: WATER x1\n", run("flow 2 64 2"));
	}
}

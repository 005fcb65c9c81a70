/*
 * Tests plugin startup on a server prepared by the inherited start method, which takes config text
 * (null in the first test) and leaves server, plugin, startLog and the written config file for
 * inspection. Each test compares the written config with the bundled resource, or checks that
 * listeners, the slb command executor and one recipe are registered, and looks for per-step timing
 * lines in the log.
 */
package me.cylanor.superluckyblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import me.cylanor.superluckyblock.commands.SLBCommandExecutor;
import me.cylanor.superluckyblock.listeners.BlockBreakListener;
import me.cylanor.superluckyblock.listeners.LuckyMiningListener;
import me.cylanor.superluckyblock.listeners.WaterFlowListener;

import org.bukkit.event.Listener;
import org.junit.Test;

public class StartupTest extends ServerTest {

	private String written() throws Exception {
		return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
	}

	private String bundled() throws Exception {
		return new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), StandardCharsets.UTF_8);
	}

	/**
	 * Collects each registered handler's listener class into a set, so the check demands exactly
	 * these three classes regardless of how many handlers each has.
	 */
	private void assertRegistered() {
		Set<Class<?>> listeners = new HashSet<>();
		for (Map.Entry<Listener, Method> handler : server.getPluginManager().getHandlers()) {
			listeners.add(handler.getKey().getClass());
		}
		assertEquals(new HashSet<>(Arrays.asList(BlockBreakListener.class, LuckyMiningListener.class, WaterFlowListener.class)), listeners);
		assertTrue(plugin.getCommand("slb").getExecutor() instanceof SLBCommandExecutor);
		assertEquals(1, server.getRecipes().size());
	}

	@Test
	public void firstStartWritesTheConfigAndRegistersListenersCommandAndRecipe() throws Exception {
		start(null);
		assertEquals(bundled(), written());
		// Pins the version key, so a bundled file that lacks version 2 fails here.
		assertTrue(written().contains("\nConfigVersion: 2\n"));
		assertRegistered();
		assertTrue(startLog.contains("Loaded events and commands."));
		// Without the debug flag no timing line is logged.
		assertFalse(startLog.contains("Startup took"));
	}

	@Test
	public void configOfAnotherVersionIsReplacedByTheBundledOne() throws Exception {
		start("ConfigVersion: 1\nLuckyMining:\n  Chance: 50\nStartup:\n  Debug: true\n");
		assertEquals(bundled(), written());
		// The start goes on with the new file's values: no debug start.
		assertFalse(startLog.contains("Startup took"));
	}

	@Test
	public void debugStartTimesEachStep() throws Exception {
		// With version 2 the file is not replaced as in the test above, so its debug flag applies.
		start("Startup:\n  Debug: true\nConfigVersion: 2\n");
		for (String step : new String[] { "Loading config took ", "Registering events took ", "Registering commands took ",
				"Registering recipe took ", "Startup took " }) {
			assertTrue(step, startLog.contains(step));
		}
		assertRegistered();
	}
}

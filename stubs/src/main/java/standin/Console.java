/*
 * Stand-in for a Minecraft server's start and console, which no registry serves. It loads the
 * plug-in jar named on the command line, enables it with plugins/<name>/ under the current folder
 * as its data folder, runs each line of standard input until "stop" or the end of the input, and
 * prints what the plug-in did; then it disables the plug-in.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** The server's console: a command sender with every permission, and the lines it takes. */
public class Console implements CommandSender {

	private final Server server;
	private final List<String> messages = new ArrayList<>();

	public Console(Server server) {
		this.server = server;
		server.getLogger().setUseParentHandlers(false);
		server.getLogger().addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				messages.add(record.getLevel() + ": " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.loadPlugin(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader()));
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			System.out.print("> " + line + "\n" + console.execute(line));
		}
		server.disablePlugins();
	}

	/** Runs one console line; returns what it printed, colour codes stripped. */
	public String execute(String line) {
		StringBuilder out = new StringBuilder();
		String[] words = line.trim().split("\\s+");
		try {
			run(words, out);
		} catch (RuntimeException e) {
			out.append(e.getMessage() == null ? e.toString() : e.getMessage()).append('\n');
		}
		for (String message : messages) {
			out.append("to CONSOLE: ").append(message).append('\n');
		}
		messages.clear();
		for (Player player : server.getOnlinePlayers()) {
			for (String message : player.takeMessages()) {
				out.append("to ").append(player.getName()).append(": ").append(message).append('\n');
			}
		}
		for (String message : server.takeBroadcasts()) {
			out.append("broadcast: ").append(message).append('\n');
		}
		for (World world : server.getWorlds()) {
			for (String change : world.takeChanges()) {
				out.append(change).append('\n');
			}
		}
		return ChatColor.stripColor(out.toString());
	}

	private void run(String[] words, StringBuilder out) {
		switch (words[0]) {
		case "join":
			server.addPlayer(words[1], words.length > 2 ? words[2] : "world");
			break;
		case "op":
			player(words[1]).setOp(true);
			break;
		case "as":
			command(player(words[1]), words, 2, out);
			break;
		case "place":
			place(player(words[1]), words, out);
			break;
		case "setblock":
			block(server.getWorld(words.length > 5 ? words[5] : "world"), words, 1).setType(Material.valueOf(words[4]));
			break;
		case "break":
			breakBlock(player(words[1]), words);
			break;
		case "flow":
			Block to = block(server.getWorld("world"), words, 1);
			BlockFromToEvent flow = new BlockFromToEvent(to);
			server.getPluginManager().callEvent(flow);
			if (flow.isCancelled()) {
				out.append("the flow was stopped\n");
			} else {
				to.setType(Material.WATER);
			}
			break;
		case "craft":
			Material[] grid = new Material[9];
			for (int i = 0; i < 9; i++) {
				grid[i] = Material.valueOf(words[2 + i]);
			}
			ItemStack result = server.craft(grid);
			if (result == null) {
				out.append("no recipe matches\n");
			} else {
				player(words[1]).getInventory().addItem(result);
				out.append(words[1]).append(" crafted ").append(result).append('\n');
			}
			break;
		default:
			command(this, words, 0, out);
		}
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " is online");
		}
		return player;
	}

	private static Block block(World world, String[] words, int from) {
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private void command(CommandSender sender, String[] words, int from, StringBuilder out) {
		String commandLine = String.join(" ", Arrays.copyOfRange(words, from, words.length));
		if (!server.dispatchCommand(sender, commandLine)) {
			out.append("Unknown command: ").append(commandLine).append('\n');
		}
	}

	/** The player puts a player head from their inventory there; the block keeps the head's owner. */
	private static void place(Player player, String[] words, StringBuilder out) {
		ItemStack head = player.getInventory().takeOne(Material.SKULL_ITEM);
		if (head == null) {
			out.append(player.getName()).append(" has no player head\n");
			return;
		}
		ItemMeta meta = head.getItemMeta();
		Block block = block(player.getWorld(), words, 2);
		block.setType(Material.SKULL);
		block.setOwner(meta instanceof SkullMeta ? ((SkullMeta) meta).getOwner() : null);
	}

	/** The break goes to the plug-in; unless it is cancelled the block becomes AIR and drops itself. */
	private void breakBlock(Player player, String[] words) {
		Block block = block(player.getWorld(), words, 2);
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			Material type = block.getType();
			block.setType(Material.AIR);
			block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(type == Material.SKULL ? Material.SKULL_ITEM : type));
		}
	}

	@Override
	public void sendMessage(String message) {
		// Messages are held and returned with the output of the line being run, whereas a real
		// server console writes each one to its log as it is sent.
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}

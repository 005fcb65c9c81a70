/*
 * Handles the /slb command. The first argument picks help, ban, unban or give, and each is gated
 * by its own superluckyblock.* permission. Ban and unban edit the PluginSettings.Banlist.Players
 * list in the plugin configuration and save it straight away; BlockBreakListener checks that same
 * list before running a surprise. Give builds a player-head item owned by "Luck" with a coloured
 * display name, the same item LuckyMiningListener drops, and adds it to the sender's inventory or
 * to a named online player's.
 */
package me.cylanor.superluckyblock.commands;

import java.util.List;

import me.cylanor.superluckyblock.SuperLuckyBlock;
import me.cylanor.superluckyblock.utils.CalculationUtils;
import me.cylanor.superluckyblock.utils.GeneralUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class SLBCommandExecutor implements CommandExecutor {
	
	/**
	 * Read when the executor is constructed. SuperLuckyBlock sets its static instance at the start
	 * of onEnable, before either startup path creates this executor, so the value is not null
	 * here.
	 */
	private Plugin plugin = SuperLuckyBlock.getPlugin();
	/**
	 * Holds the plugin's configuration object, whose ban list the ban and unban branches edit and
	 * save.
	 */
	private FileConfiguration config = plugin.getConfig();
	
	private CalculationUtils calc = new CalculationUtils();
	private GeneralUtils gutils = new GeneralUtils();
	
	/**
	 * Each branch ends with return true once it has replied, so later branches are not evaluated.
	 * Only paths that fall out of a branch reach the final return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments the help page is shown, preceded by a line saying why.
		if(args.length < 1) {
			if(sender.hasPermission("superluckyblock.help")) {
				sender.sendMessage(gutils.colorText("&cBecause you didn't specify a command this help page is shown."));
				sender.sendMessage(gutils.colorText("&e&lSuperLuckyBlock Pro Commands"));
				sender.sendMessage(gutils.colorText("&e<> = required [] = optional"));
				sender.sendMessage(gutils.colorText("&e/slb help - Shows this help page"));
				sender.sendMessage(gutils.colorText("&e/slb give <amount> [player] - Gives you or a player a luckyblock"));
				sender.sendMessage(gutils.colorText("&e/slb ban <name> - stops a player from breaking luckyblocks"));
				sender.sendMessage(gutils.colorText("&e/slb unban <name> - Let a player break luckyblocks again"));
				return true;
			} else {
				sender.sendMessage(gutils.colorText("&cYou don't have permission to use this command."));
				return true;
			}
		}
		if(args[0].equalsIgnoreCase("help")) {
			if(sender.hasPermission("superluckyblock.help")) {
				sender.sendMessage(gutils.colorText("&e&lSuperLuckyBlock Pro Commands"));
				sender.sendMessage(gutils.colorText("&e<> = required [] = optional"));
				sender.sendMessage(gutils.colorText("&e/slb help - Shows this help page"));
				sender.sendMessage(gutils.colorText("&e/slb give <amount> [player] - Gives you or a player a luckyblock"));
				sender.sendMessage(gutils.colorText("&e/slb ban <name> - stops a player from breaking luckyblocks"));
				sender.sendMessage(gutils.colorText("&e/slb unban <name> - Let a player break luckyblocks again"));
				return true;
			} else {
				sender.sendMessage(gutils.colorText("&cYou don't have permission to use this command."));
				return true;
			}
		}
		if(args[0].equalsIgnoreCase("ban")) {
			if(!sender.hasPermission("superluckyblock.ban")) {
				sender.sendMessage(gutils.colorText("&cYou don't have permission to use this command."));
				return true;
			}
			// For any count other than two, the usage message is sent but the block does not
			// return, so execution goes on to the end of the method.
			if(args.length < 2 || args.length > 2) {
				sender.sendMessage(gutils.colorText("&cWrong command usage! Use /slb help for help."));
			}
			if(args.length == 2) {
				// Names are added without a duplicate check and stored as typed.
				// BlockBreakListener compares them case-sensitively with the breaking player's
				// name, so banning steve does not stop a player named Steve.
				List<String> banlist = config.getStringList("PluginSettings.Banlist.Players");
				banlist.add(args[1]);
				config.set("PluginSettings.Banlist.Players", banlist);
				plugin.saveConfig();
				sender.sendMessage(gutils.colorText(args[1]+" &ehas been banned from breaking luckyblocks"));
				return true;
			}
		}
		if(args[0].equalsIgnoreCase("unban")) {
			if(!sender.hasPermission("superluckyblock.unban")) {
				sender.sendMessage(gutils.colorText("&cYou don't have permission to use this command."));
				return true;
			}
			if(args.length < 2 || args.length > 2) {
				sender.sendMessage(gutils.colorText("&cWrong command usage! Use /slb help for help."));
			}
			if(args.length == 2) {
				List<String> banlist = config.getStringList("PluginSettings.Banlist.Players");
				// List.remove drops only the first matching entry. A name banned twice, for
				// example by running /slb ban Steve two times, stays banned after one unban.
				if(banlist.contains(args[1])) {
					banlist.remove(args[1]);
					config.set("PluginSettings.Banlist.Players", banlist);
					plugin.saveConfig();
					sender.sendMessage(gutils.colorText(args[1] + " &ehas been unbanned from breaking luckyblocks"));
					return true;
				} else {
					sender.sendMessage(gutils.colorText(args[1] + " &eis not banned or is not a player!"));
					return true;
				}
			}
		}
		// Arguments are checked in this order: missing amount, then a non-integer amount, then the
		// argument count, which chooses between self-give, give to a named player, and too many
		// arguments.
		if(args[0].equalsIgnoreCase("give")) {
			if(!sender.hasPermission("superluckyblock.give")) {
				sender.sendMessage(gutils.colorText("&cYou don't have permission to use this command."));
				return true;
			}
			if(args.length == 1) {
				sender.sendMessage(gutils.colorText("&cYou need to specify the amount of luckyblocks."));
				return true;
			}
			// The amount is checked before the argument count, so /slb give abc Steve reports the
			// number error rather than looking up Steve.
			if(!calc.isInteger(args[1])) {
				sender.sendMessage(gutils.colorText("&cthe amount must be a number(integer)"));
				return true;
			}
			if(args.length == 2) {
				if(sender instanceof Player) {
					Player player = (Player) sender;
					// Damage value 3 selects the player-head variant of SKULL_ITEM, which is the
					// variant that carries a SkullMeta owner. BlockBreakListener looks for the
					// owner name Luck when the placed block is broken.
					ItemStack lb = new ItemStack(Material.SKULL_ITEM, Integer.valueOf(args[1]), (short) 3);
					SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
					meta.setOwner("Luck");
					meta.setDisplayName(gutils.colorText("&e&lLucky Block"));
					lb.setItemMeta(meta);
					player.getInventory().addItem(lb);
					sender.sendMessage(gutils.colorText("&aYou received " + args[1] + " luckyblock(s)"));
					return true;
				} else {
					// A console sender has no inventory, so the server log tells it to name a
					// target instead.
					Bukkit.getLogger().warning("You need to specify the player you want to give the luckyblock.");
					return true;
				}
			}
			if(args.length == 3) {
				// Only online players are found, so naming an offline player leads to this
				// message.
				if(Bukkit.getServer().getPlayer(args[2]) == null) {
					sender.sendMessage(gutils.colorText("&cPlayer &f"+ args[2] + "&c not found! Make sure this player is online!"));
					return true;
				}
				Player target = Bukkit.getServer().getPlayer(args[2]);
				ItemStack lb = new ItemStack(Material.SKULL_ITEM, Integer.valueOf(args[1]), (short) 3);
				SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
				meta.setOwner("Luck");
				meta.setDisplayName(gutils.colorText("&e&lLucky Block"));
				lb.setItemMeta(meta);
				target.getInventory().addItem(lb);
				sender.sendMessage(gutils.colorText("&eGave &f" + args[2] + "&e "+ args[1] +" &eluckyblock(s)"));
				// The recipient is told the sender's name, whether that sender is a player or the
				// console.
				target.sendMessage(gutils.colorText("&a" + sender.getName() + " gave you " + args[1] +" luckyblock(s)"));
				return true;
			}
			if(args.length > 3) {
				sender.sendMessage(gutils.colorText("&cToo many arguments! Usage: /slb give <amount> [player]"));
				return true;
			}
		}
		// Returning false makes Bukkit print the usage text defined for the command. This is
		// reached for unknown subcommands and for ban or unban with the wrong argument count.
		return false;
	}

}

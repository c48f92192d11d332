/*
 * Plugin entry point. On enable it loads the config, registers the click listener and binds one
 * executor to both the cg and customguns commands. "/cg reload" lets an op swap in a fresh
 * CGConfig, which the listener uses on its next click.
 */
package com.mellenix;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomGuns extends JavaPlugin {
	public CGConfig config = null;
	/**
	 * Lets the anonymous executor hand over the plugin, since this there means the executor.
	 */
	public CustomGuns ygs = this;
	public void onEnable() {
		try {
			config = new CGConfig(this);
			getServer().getPluginManager().registerEvents(new CGListener(this), this);
			CommandExecutor exec = new CommandExecutor() {
				public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
					if (args.length == 0) {
						sender.sendMessage("CustomGuns v" + getDescription().getVersion() + " by GunCrafter\n" + "Commands:\n" + "-/cg reload : Reloads config");
						return true;
					}
					if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
						if (sender.isOp()) {
							try {
								config = new CGConfig(ygs);
								sender.sendMessage("Config reloaded.");
							} catch (Exception e) {
								sender.sendMessage("Error: " + e.toString());
							}
						} else {
							sender.sendMessage("§4You must be OP to do this.");
						}
						return true;
					}
					// Returning false for other arguments makes Bukkit print the command's usage.
					return false;
				}
			};
			getCommand("cg").setExecutor(exec);
			getCommand("customguns").setExecutor(exec);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

// Stand-in for Bukkit (see README).
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Lacks getConfig, saveDefaultConfig and onDisable, which Bukkit's JavaPlugin has.
 */
public class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public Server getServer() {
		return server;
	}
	public PluginDescriptionFile getDescription() {
		return description;
	}
	public Command getCommand(String name) {
		return server.getCommand(name);
	}
	public void onEnable() {
	}
}

// Stand-in for Bukkit (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Loads plugins, puts one player online and reads console lines as that player's actions. */
public class Server {
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	final Player player = new Player("Steve");
	boolean online = true;
	private final File pluginsFolder;
	private ItemStack hand;
	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		pluginsFolder.mkdirs();
		// Each new Server replaces the one Bukkit's static calls see; Bukkit's own setServer
		// throws once a server is set.
		Bukkit.server = this;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
	/** Loads a plugin jar or classes folder in a class loader of its own. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		((Map<String, Map<String, String>>)description.data.getOrDefault("commands", Map.of())).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.data.get("main")).getConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, (String)description.data.get("name")));
		plugin.onEnable();
		return plugin;
	}
	private static ItemStack item(String id, String amount) {
		return new ItemStack(Material.getMaterial(Integer.parseInt(id)), Integer.parseInt(amount));
	}
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		String label = words[0].substring(words[0].startsWith("/") ? 1 : 0);
		if (words[0].startsWith("/") && commands.containsKey(label)) {
			commands.get(label).execute(player, label, Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("op")) {
			player.setOp(!player.isOp());
		} else if (words[0].equals("quit")) {
			online = !online;
		} else if (words[0].equals("give")) {
			player.getInventory().addItem(item(words[1], words[2]));
		} else if (words[0].equals("hold")) {
			hand = words.length > 1 ? item(words[1], "1") : null;
		} else if (words[0].equals("look")) {
			player.location = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
		} else if (words[0].equals("left") || words[0].equals("right")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, words[0].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR, hand));
		} else {
			System.out.println("Unknown line.");
		}
	}
	/** Reads console lines to the end, then waits for the pending tasks. */
	public void run(BufferedReader in) throws Exception {
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				// Lines and scheduled tasks take this lock in turn, where Bukkit runs commands,
				// events and sync tasks on its one main thread.
				synchronized (this) {
					handle(line);
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		scheduler.finish();
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String file : args) {
			server.load(new File(file));
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}
}

/*
 * Runs the CustomGuns plugin end to end. start loads the compiled classes into a fresh Server over
 * a temporary plugins folder, and writes config.yml first when it is given one. run feeds scripted
 * console lines to that server and returns what they printed. start must be called first, since
 * run uses the server it stores.
 */
package com.mellenix;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomGunsTest {
	/**
	 * The rifle has a decimal recoil and a whole zoom, the laser is unlimited with a zoom of 1.5,
	 * and odd's item of 7.5 must not match item 7.
	 */
	private static final String GUNS = "guns:\n"
			+ "  rifle: {unlimited: false, recoil: 2.5, power: 2, item: 261, zoom: 2, zoomduration: 3, reload: 1, ammo: 262}\n"
			+ "  laser: {unlimited: true, recoil: 0, power: 1, item: 369, zoom: 1.5, reload: 1, ammo: 331}\n"
			+ "  odd: {item: 7.5}\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Path config;
	private CustomGuns start(String... guns) throws Exception {
		// With no argument no file is written, so the plugin must create its own; only guns[0] is
		// ever used.
		config = folder.getRoot().toPath().resolve("CustomGuns/config.yml");
		if (guns.length > 0) {
			Files.createDirectories(config.getParent());
			Files.writeString(config, guns[0]);
		}
		// A fresh Server per call means a second start in one test rereads the config file from
		// disk.
		server = new Server(folder.getRoot());
		return (CustomGuns)server.load(new File("target/classes"));
	}
	private String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Every reaction prints to standard out. server.run also waits for delayed tasks, so a
		// reload's later message is captured too.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}
	@Test
	public void firstStartWritesExampleAndLaterStartKeepsFile() throws Exception {
		CustomGuns plugin = start();
		assertTrue(Files.readString(config).startsWith("# YouGotSniped Help\n"));
		assertEquals(Map.of("__name", "example", "unlimited", false, "recoil", 5, "power", 3, "item", 284, "zoom", 2, "zoomduration", 3, "reload", 1, "ammo", 289), plugin.config.getGunFromItem(284));
		assertNull(plugin.config.getGunFromItem(1));
		plugin = start(GUNS);
		assertEquals(GUNS, Files.readString(config));
		assertEquals("rifle", plugin.config.getGunFromItem(261).get("__name"));
		assertNull(plugin.config.getGunFromItem(7));
	}
	@Test
	public void commandShowsVersion() throws Exception {
		start();
		String help = "CustomGuns v1.0 by GunCrafter\nCommands:\n-/cg reload : Reloads config\n";
		assertEquals(help + help, run("/cg", "/customguns"));
	}
	@Test
	public void reloadNeedsOp() throws Exception {
		start();
		Files.writeString(config, GUNS);
		// Without op the reload is refused, so the rifle stays unknown and the right click prints
		// nothing.
		assertEquals("§4You must be OP to do this.\n", run("hold 261", "/cg reload", "right"));
		assertEquals("Config reloaded.\n[effect added: SLOW amplifier 2 for 60 ticks]\n/cg [reload]\n", run("op", "/cg reload", "right", "/cg foo"));
	}
	@Test
	public void shootTakesAmmoPushesBackAndReloads() throws Exception {
		start();
		assertEquals("", run("left", "hold 1", "left"));
		// Yaw -90 faces +x, so the arrow flies along x and the push points back; the second click
		// meets the reload that is still running.
		assertEquals("[arrow shot with velocity 3.0, 0.0, 0.0]\n[Steve pushed with velocity -5.0, 0.0, 0.0]\nReloading example...\n"
				+ "§cThe §4example §cis reloading.\nReloaded example.\n", run("give 289 1", "hold 284", "look -90 0", "left", "left"));
		assertEquals("§cYou need more ammo.\n", run("left"));
		run("give 289 2", "left", "quit");
		assertTrue(run("quit", "left").startsWith("[arrow shot"));
	}
	@Test
	public void unlimitedGunKeepsCarriedAmmoAndRecoilMayBeDecimal() throws Exception {
		start(GUNS);
		assertTrue(run("give 331 1", "hold 369", "left").startsWith("[arrow shot"));
		assertTrue(Bukkit.getOnlinePlayers().get(0).getInventory().contains(331));
		assertTrue(run("give 262 1", "hold 261", "look -90 0", "left").contains("pushed with velocity -2.5, 0.0, 0.0]"));
	}
	@Test
	public void zoomTogglesSlownessForWholeNumberOnly() throws Exception {
		start(GUNS);
		// The laser's zoom of 1.5 adds no effect, while each right click with the rifle toggles
		// slowness, first on and then off.
		assertEquals("[effect added: SLOW amplifier 2 for 60 ticks]\n[effect removed: SLOW]\n", run("hold 369", "right", "hold 261", "right", "right"));
	}
}

// Stand-in for Bukkit (see README).
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	public Location location = new Location(0, 0);
	public Player(String name) {
		super(name);
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	public Location getLocation() {
		return location;
	}
	public Location getEyeLocation() {
		// The eyes sit at the feet here; Bukkit's eye location is raised to eye height.
		return location;
	}
	public void setVelocity(Vector velocity) {
		System.out.println("[" + getName() + " pushed with velocity " + velocity + "]");
	}
	public Arrow shootArrow() {
		return new Arrow();
	}
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}
	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		System.out.println("[effect added: " + effect + "]");
	}
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		System.out.println("[effect removed: " + type + "]");
	}
}

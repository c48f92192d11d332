/*
 * Turns configured items into guns. A left click in the air fires an arrow, takes ammo, applies
 * recoil and starts a reload timer. A right click toggles slowness as a zoom. Gun data is read
 * from plugin.config on every click, so a reloaded config takes effect at once. Reload state lives
 * in playerIsReloading: a shot fills it and a delayed task on the server thread empties it.
 */
package com.mellenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CGListener implements Listener {
	private CustomGuns plugin = null;
	/**
	 * Maps a player name to the names of that player's guns still reloading, so one player can
	 * reload several guns at once.
	 */
	private HashMap<String, ArrayList<String>> playerIsReloading = new HashMap<String, ArrayList<String>>();
	public CGListener(CustomGuns ygs) {
		plugin = ygs;
	}
	public void log(String s) {
		// Debug output is disabled.
	}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) throws Exception {
		if (e.getAction().equals(Action.LEFT_CLICK_AIR)) {
			log("Left clicked air.");
			if (e.getItem() == null) {
				return;
			}
			Map<String, Object> gun = plugin.config.getGunFromItem(e.getItem().getTypeId());
			if (gun != null) {
				// Creates the player's list on first use, so the add after a shot always finds
				// one.
				if (!playerIsReloading.containsKey(e.getPlayer().getName())) {
					playerIsReloading.put(e.getPlayer().getName(), new ArrayList<String>());
				}
				log("Got gun");
				log(gun.containsKey("__name") + "");
				if (playerIsReloading.containsKey(e.getPlayer().getName()) && playerIsReloading.get(e.getPlayer().getName()).contains(gun.get("__name"))) {
					e.getPlayer().sendMessage("§cThe §4" + gun.get("__name") + " §cis reloading.");
					log("Its reloading.");
					return;
				}
				log("Itsa not reloading!");
				Vector velocity = e.getPlayer().getEyeLocation().getDirection();
				log(velocity.getX() + ", " + velocity.getY() + ", " + velocity.getZ());
				// power and reload must be Integers in the config. recoil may be an Integer or a
				// Double. Any other type throws a ClassCastException.
				float speed = (Integer)gun.get("power");
				double recoil = 0.0D;
				if (gun.get("recoil") instanceof Double) {
					recoil = (Double)gun.get("recoil");
				} else {
					recoil = (Integer)gun.get("recoil");
				}
				boolean unlimited = (Boolean)gun.get("unlimited");
				int reloadTime = (Integer)gun.get("reload");
				int ammo = (Integer)gun.get("ammo");
				boolean hasEnoughAmmo = false;
				// Ammo is matched by item id, and one item is removed per shot. Unlimited guns
				// skip the check and consume nothing.
				if (!unlimited && e.getPlayer().getInventory().contains(ammo)) {
					hasEnoughAmmo = true;
					e.getPlayer().getInventory().removeItem(new ItemStack(Material.getMaterial(ammo), 1));
				}
				if (unlimited || hasEnoughAmmo) {
					Arrow arrow = e.getPlayer().shootArrow();
					arrow.setVelocity(velocity.multiply(speed));
					// Pushes the player back along the look direction with the vertical part
					// cancelled. For example, recoil 5 and direction (0.6, 0.8, 0) give (-3, -4,
					// 0) minus (0, -4, 0) = (-3, 0, 0).
					e.getPlayer().setVelocity(e.getPlayer().getLocation().getDirection().multiply(-recoil).subtract(new Vector(0.0D, e.getPlayer().getLocation().getDirection().getY(), 0.0D).multiply(-recoil)));
					e.getPlayer().sendMessage("Reloading " + gun.get("__name") + "...");
					log("Shot!");
					playerIsReloading.get(e.getPlayer().getName()).add((String)gun.get("__name"));
					// The delay is reloadTime seconds at 20 ticks per second, so reload 1 ends
					// after 20 ticks. setNames copies the player and gun names into the task,
					// because it runs after this event is gone.
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, (new Runnable() {
						String playerName = null;
						String gunName = null;
						@Override
						public void run() {
							// Frees the gun first, then messages the player only if they are
							// online.
							playerIsReloading.get(playerName).remove(gunName);
							for (Player p : Bukkit.getOnlinePlayers()) {
								if (p.getName().equals(playerName) && playerIsReloading.containsKey(playerName)) {
									p.sendMessage("Reloaded " + gunName + ".");
									log("Reloaded " + gunName + " for " + playerName);
								}
							}
						}
						public Runnable setNames(String name, String gun) {
							playerName = name;
							gunName = gun;
							return this;
						}
					}).setNames(e.getPlayer().getName(), (String)gun.get("__name")), (reloadTime * 20));
				} else {
					e.getPlayer().sendMessage("§cYou need more ammo.");
					log("No ammo.");
				}
			}
		} else if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if (e.getItem() != null) {
			Map<String, Object> gun = plugin.config.getGunFromItem(e.getItem().getTypeId());
			if (gun != null) {
				if (gun.containsKey("zoom") && gun.get("zoom") instanceof Integer) {
					int zoom = (Integer)gun.get("zoom");
					if (zoom > 0) {
						if (e.getPlayer().hasPotionEffect(PotionEffectType.SLOW)) {
							e.getPlayer().removePotionEffect(PotionEffectType.SLOW);
						} else {
							// The duration is zoomduration in seconds converted to ticks, and the
							// amplifier is the zoom value. Clicking again while slowed removes
							// slowness from any source.
							e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, ((Integer)gun.get("zoomduration")) * 20, zoom));
						}
					}
				}
			}
		}
	}
}
}

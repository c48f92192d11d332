// Stand-in for Bukkit (see README).
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW
}

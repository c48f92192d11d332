// Stand-in for Bukkit (see README).
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final String text;
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		// Duration and amplifier survive only in this text, with no getters as in Bukkit.
		text = type + " amplifier " + amplifier + " for " + duration + " ticks";
	}
	public PotionEffectType getType() {
		return type;
	}
	public String toString() {
		return text;
	}
}

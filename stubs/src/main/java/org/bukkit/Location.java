// Stand-in for Bukkit (see README).
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final double yaw, pitch;
	public Location(double yaw, double pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}
	/** As in the game: yaw -90, pitch 0 looks along +x. */
	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw);
		double pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}

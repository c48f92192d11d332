// Stand-in for Bukkit (see README).
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Arrow {
	public void setVelocity(Vector velocity) {
		System.out.println("[arrow shot with velocity " + velocity + "]");
	}
}

// Stand-in for Bukkit (see README).
package org.bukkit;

public class Material {
	public final int id;
	private Material(int id) {
		this.id = id;
	}
	public static Material getMaterial(int id) {
		return new Material(id);
	}
}

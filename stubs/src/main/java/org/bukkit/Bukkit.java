// Stand-in for Bukkit (see README).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class Bukkit {
	static Server server = null;
	public static List<Player> getOnlinePlayers() {
		// Gives at most the one player, and only while not quit; Bukkit lists every online player.
		return server.online ? List.of(server.player) : List.of();
	}
}

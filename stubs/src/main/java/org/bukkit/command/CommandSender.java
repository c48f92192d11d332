// Stand-in for Bukkit (see README).
package org.bukkit.command;

public class CommandSender {
	private final String name;
	private boolean op;
	public CommandSender(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public boolean isOp() {
		return op;
	}
	public void setOp(boolean op) {
		this.op = op;
	}
	/**
	 * Messages go to standard output, not to the sender as in Bukkit.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}
}

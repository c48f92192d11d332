// Stand-in for Bukkit (see README).
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	/**
	 * Package-visible for PlayerInventory; there is no getAmount as in Bukkit.
	 */
	int amount;
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	public int getTypeId() {
		return type.id;
	}
}

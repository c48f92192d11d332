// Stand-in for Bukkit (see README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> stacks = new ArrayList<>();
	public void addItem(ItemStack item) {
		stacks.add(item);
	}
	public boolean contains(int id) {
		return stacks.stream().anyMatch(stack -> stack.getTypeId() == id);
	}
	/** Takes each item's amount from the stacks of its type, dropping the stacks it empties. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (ItemStack stack : stacks) {
				int taken = stack.getTypeId() == item.getTypeId() ? Math.min(item.amount, stack.amount) : 0;
				stack.amount -= taken;
				item.amount -= taken;
			}
			stacks.removeIf(stack -> stack.amount == 0);
		}
	}
}

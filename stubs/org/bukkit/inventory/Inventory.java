// Bukkit stand-in: null is an empty slot; adding tops up stacks first.
package org.bukkit.inventory;

public class Inventory {
	private ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int i) {
		return slots[i];
	}

	public void setItem(int i, ItemStack stack) {
		slots[i] = stack;
	}

	public ItemStack[] getContents() {
		return slots;
	}

	public void setContents(ItemStack[] contents) {
		// The array's length becomes the size here; Bukkit's stays fixed.
		slots = contents;
	}

	/**
	 * Leftovers vanish here; Bukkit returns them.
	 */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int left = stack.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < slots.length && left > 0; i++) {
					int has = slots[i] == null ? 0 : slots[i].getAmount();
					if (pass == 0 ? has > 0 && slots[i].getType() == stack.getType() : slots[i] == null) {
						int n = Math.min(left, stack.getMaxStackSize() - has);
						slots[i] = new ItemStack(stack.getType(), has + n);
						left -= n;
					}
				}
			}
		}
	}
}

// Bukkit stand-in.
package org.bukkit.inventory;

import java.io.Serializable;
import org.bukkit.Material;

public record ItemStack(Material getType, int getAmount) implements Serializable {
	public short getDurability() {
		return 0;
	}

	/**
	 * Fixed here; Bukkit varies by material.
	 */
	public int getMaxStackSize() {
		return 64;
	}

	public String toString() {
		return getAmount + " " + getType;
	}
}

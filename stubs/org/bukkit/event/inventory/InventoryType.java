// Bukkit stand-in.
package org.bukkit.event.inventory;

public interface InventoryType {
	/**
	 * Only OUTSIDE, unlike Bukkit.
	 */
	enum SlotType {
		OUTSIDE
	}
}

// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public record InventoryCreativeEvent(Player getWhoClicked, InventoryType.SlotType getSlotType) {
	/**
	 * Prints only; Bukkit records the cancellation.
	 */
	public void setCancelled(boolean cancel) {
		if (cancel) {
			System.out.println("InventoryCreativeEvent cancelled");
		}
	}
}

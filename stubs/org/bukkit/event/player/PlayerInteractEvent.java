// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock) {
	/**
	 * Prints only; Bukkit records the cancellation.
	 */
	public void setCancelled(boolean cancel) {
		if (cancel) {
			System.out.println("PlayerInteractEvent cancelled");
		}
	}
}

// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

/**
 * Cancelling is unavailable here; Bukkit's event has setCancelled.
 */
public record ItemDespawnEvent(Item getEntity, boolean isCancelled) {
}

// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Stack fixed, unlike Bukkit.
 */
public record Item(ItemStack getItemStack) {
}

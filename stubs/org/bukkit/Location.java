// Bukkit stand-in.
package org.bukkit;

/**
 * Coordinates are read through x(), y(), z() here, not Bukkit's getX().
 */
public record Location(World getWorld, double x, double y, double z, float getYaw, float getPitch) {
	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}
}

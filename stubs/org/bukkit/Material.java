// Bukkit stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only these four exist here, unlike Bukkit's full material list.
	 */
	CHEST, STONE, DIRT, SAND;

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}

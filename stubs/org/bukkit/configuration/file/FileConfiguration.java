// Bukkit stand-in: read by dotted paths, set by top-level keys.
package org.bukkit.configuration.file;

import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> map;

	public FileConfiguration(Map<String, Object> map) {
		this.map = map;
	}

	private Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) {
			o = o instanceof Map<?, ?> m ? m.get(key) : null;
		}
		return o;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/**
	 * Dotted paths stay one literal key here; Bukkit nests them.
	 */
	public void set(String path, Object value) {
		map.compute(path, (key, old) -> value);
	}

	public void createSection(String path) {
		set(path, new LinkedHashMap<>());
	}

	/**
	 * Missing paths throw here; Bukkit returns a default.
	 */
	public int getInt(String path) {
		return (Integer) get(path);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	public FileConfiguration getConfigurationSection(String path) {
		return new FileConfiguration((Map<String, Object>) get(path));
	}

	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public String saveToString() {
		return new Yaml().dump(map);
	}
}

// Bukkit stand-in: the config is plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Path file = Path.of("plugins", Bukkit.yml.getString("name"), "config.yml");
	private FileConfiguration config;

	private static <T> T io(Callable<T> task) {
		try {
			return task.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Logger getLogger() {
		return Logger.getLogger(Bukkit.yml.getString("name"));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public void saveDefaultConfig() {
		if (Files.notExists(file)) {
			io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(file.getParent()).resolve("config.yml")));
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// A missing file throws here; Bukkit gives an empty config with the jar's defaults.
			config = new FileConfiguration(io(() -> new Yaml().load(Files.readString(file))));
		}
		return config;
	}

	public void saveConfig() {
		// Write failures throw here; Bukkit logs them.
		io(() -> Files.writeString(file, getConfig().saveToString()));
	}
}

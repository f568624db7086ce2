// Bukkit stand-in and the server: main plays one player action a line.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static FileConfiguration yml;
	private static Bukkit server;
	private static final World world = new World("world");
	private final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Any size is accepted and holder and title are dropped; Bukkit rejects sizes that are not
	 * multiples of 9 and keeps both.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size);
	}

	/**
	 * The plugin is ignored here; Bukkit binds the handlers to it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	static void call(Object event) throws Exception {
		for (Listener listener : server.listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		yml = new FileConfiguration(new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +");
			Player p = players.get(w.length > 1 ? w[1] : "");
			switch (w[0]) {
			case "join" -> players.put(w[1], new Player(w[1], w[2].equals("op"), GameMode.valueOf(w[3])));
			case "cmd" -> {
				if (!plugin.onCommand(p, new Command(w[2]), w[2], Arrays.copyOfRange(w, 3, w.length))) {
					p.sendMessage(yml.getString("commands." + w[2] + ".usage"));
				}
			}
			case "click" -> call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(Material.valueOf(w[5]),
					new Location(world, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), 0, 0))));
			case "drop" -> call(new InventoryCreativeEvent(p, InventoryType.SlotType.OUTSIDE));
			case "despawn" -> call(new ItemDespawnEvent(new Item(new ItemStack(Material.valueOf(w[1]), Integer.parseInt(w[2]))), false));
			}
		}
		plugin.onDisable();
	}
}

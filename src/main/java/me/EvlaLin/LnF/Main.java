/*
 * Serves as the plugin entry point and owns the state shared with LnFListener: one lost-and-found
 * inventory, the registered chest locations, the excluded materials and the player currently
 * placing a chest. On enable it writes the default config, registers the listener, then rebuilds
 * the inventory and locations from config. On disable it writes them back, the inventory as Base64
 * and the locations as colon-separated strings. The lnf command either arms a player to register a
 * chest or opens the inventory directly.
 */
package me.EvlaLin.LnF;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public FileConfiguration config;
	private Logger log = getLogger();
	public ArrayList<Material> disregard = new ArrayList<>();
	public ArrayList<Location> loc = new ArrayList<>();
	public Inventory inv;
	public Player p;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		// This assignment must come before the listener is constructed, because the listener
		// copies this reference.
		this.config = getConfig();
		Bukkit.getPluginManager().registerEvents(new LnFListener(this), this);
		loadConfig();
		log.info("Lost and Found Enabled!");
	}

	@Override
	public void onDisable() {
		saveCConfig();
		log.info("Lost and Found Disabled!");
	}

	public void saveCConfig() {
		if (!config.contains("Inventory")) {
			config.createSection("Inventory");
		}
		config.set("Inventory", ItemSerialization.toBase64(inv));
		if (!config.contains("Locations")) {
			config.createSection("Locations");
		}
		config.set("Locations", getStrings());
		saveConfig();
	}

	public void loadConfig() {
		// The inventory size comes from config. Stored contents are copied into this inventory
		// rather than replacing it, so this size and title stay.
		inv = Bukkit.getServer().createInventory(null, config.getInt("LnF.Settings.ChestSize"), colorize("&4Lost and Found"));
		if (config.getString("Inventory") != null) {
			if (ItemSerialization.fromBase64(config.getString("Inventory")) != null) {
				inv.setContents(ItemSerialization.fromBase64(config.getString("Inventory")).getContents());
				// The key is cleared in memory only; saveCConfig writes it again on disable.
				config.set("Inventory", null);
			}
		}
		// Each key under LnF.Exclude is looked up as a material name, and the listener ignores
		// despawns of these types.
		config.getConfigurationSection("LnF.Exclude").getKeys(false).forEach(string -> {
			disregard.add(Material.getMaterial(string));
		});
		// The location strings written by getStrings are parsed back into Locations here.
		ArrayList<String> list = (ArrayList<String>) config.getList("Locations");
		for (String s : list) {
			loc.add(getLocationFromString(s));
		}
	}

	public List<String> getStrings() {
		ArrayList<String> locs = new ArrayList<>();
		for (Location l : loc) {
			locs.add(getStringFromLocation(l));
		}
		return locs;
	}

	public String getStringFromLocation(Location loc) {
		// The format is world:x:y:z:yaw:pitch with block coordinates, for example
		// world:10:64:-3:0.0:0.0.
		return loc.getWorld().getName() + ":" + loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ() + ":" + loc.getYaw() + ":" + loc.getPitch();
	}

	public Location getLocationFromString(String s) {
		// Indexes follow the field order written by getStringFromLocation.
		String[] loc = s.split(":");
		return new Location(Bukkit.getWorld(loc[0]), Double.parseDouble(loc[1]), Double.parseDouble(loc[2]), Double.parseDouble(loc[3]), Float.parseFloat(loc[4]), Float.parseFloat(loc[5]));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("lnf") && p.hasPermission("LostnFound.cmd")) {
				// A wrong argument count is the only case that returns false; every other path
				// returns true.
				if (args.length != 1) {
					return false;
				}
				if (args[0].equalsIgnoreCase("set")) {
					if (p.hasPermission("LostnFound.create")) {
						// This arms the listener, so the next chest this player right-clicks is
						// registered.
						this.p = p;
						p.sendMessage(colorize(config.getString("LnF.Settings.CreateChest")));
					}
				} else if (args[0].equalsIgnoreCase("open") && p.hasPermission("LostnFound.open")) {
					p.openInventory(inv);
				}
			}
		}
		return true;
	}

	public String colorize(String s) {
		// Codes written with '&' in config messages become chat colours.
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}

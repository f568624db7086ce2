/*
 * Turns despawning item entities into entries of a shared lost-and-found inventory held by Main,
 * skipping materials listed in Main.disregard. Right-clicking a registered chest location opens
 * that inventory for players with permission. A player armed by the set command registers the next
 * chest they right-click. In creative mode, a click outside an inventory window is cancelled. All
 * shared state (inv, loc, disregard, p) lives in Main and is read and changed directly here.
 */
package me.EvlaLin.LnF;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class LnFListener implements Listener {

	Main main;
	FileConfiguration config;

	public LnFListener(Main main) {
		this.main = main;
		// The config reference is copied once, so Main must assign its config before it builds
		// this listener.
		this.config = main.config;
	}

	@EventHandler
	public void onDrop(InventoryCreativeEvent e) {
		if (e.getSlotType() != InventoryType.SlotType.OUTSIDE) {
			return;
		}
		if (!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		if (p.getGameMode() == GameMode.CREATIVE) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDespawn(ItemDespawnEvent e) {
		if (e.isCancelled()) {
			return;
		}
		if (main.loc == null) {
			return;
		}
		if (main.disregard.contains(e.getEntity().getItemStack().getType())) {
			return;
		}
		// Only a full inventory (no null slot) triggers the check for whether the item still fits
		// into partial stacks of the same type and durability.
		boolean hasEmptySlot = false;
		for (ItemStack stack : main.inv.getContents()) {
			if (stack == null) {
				hasEmptySlot = true;
				break;
			}
		}
		if (!hasEmptySlot) {
			ItemStack itemToAdd = e.getEntity().getItemStack();
			int unplaced = itemToAdd.getAmount();
			for (ItemStack stack : main.inv.getContents()) {
				if (stack == null) {
					unplaced -= itemToAdd.getMaxStackSize();
				}
				if (stack.getType() == itemToAdd.getType() && stack.getDurability() == itemToAdd.getDurability()) {
					// Each matching stack subtracts its free room. For example, 10 despawning
					// items with a max stack of 64 next to a stack of 60 leave 10 − 4 = 6
					// unplaced, so slots get shifted.
					unplaced -= itemToAdd.getMaxStackSize() - stack.getAmount();
				}
			}
			if (unplaced > 0) {
				// Shift every item one slot towards the end, dropping the last one to make room
				for (int i = main.inv.getSize() - 1; i >= 0; i--) {
					if (i != main.inv.getSize() - 1) {
						main.inv.setItem(i + 1, main.inv.getItem(i));
						main.inv.setItem(i, null);
					}
				}
			}
		}
		// After a shift, slot 0 is empty, so addItem has room for at least part of the stack.
		main.inv.addItem(e.getEntity().getItemStack());
	}

	@EventHandler
	public void createChest(PlayerInteractEvent e) {
		// main.p is the player who ran the set command, compared by reference.
		if (e.getPlayer() == main.p) {
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK &&
					e.getClickedBlock().getType() == Material.CHEST) {
				main.loc.add(e.getClickedBlock().getLocation());
				// Clearing p limits each set command to registering one chest.
				main.p = null;
				e.getPlayer().sendMessage(main.colorize(config.getString("LnF.Settings.ChestCreated")));
			}
		}
		// The registering click also reaches this check, because loc now holds that location. With
		// permission, it opens the inventory as well. Either way the click is cancelled, so the
		// chest's own contents never open.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && main.loc.contains(e.getClickedBlock().getLocation())) {
			if (e.getPlayer().hasPermission("LostnFound.open")) {
				e.setCancelled(true);
				e.getPlayer().openInventory(main.inv);
			} else {
				e.setCancelled(true);
				e.getPlayer().sendMessage("[LostnFound] You need permission to open this!");
			}
		}
	}
}

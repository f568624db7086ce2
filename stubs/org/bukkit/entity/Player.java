// Bukkit stand-in: an operator has every permission; what a player reads and sees is printed.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public record Player(String name, boolean op, GameMode getGameMode) implements CommandSender {
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(name + " reads " + message);
	}

	public void openInventory(Inventory inv) {
		System.out.println(name + " sees " + Arrays.toString(inv.getContents()));
	}
}

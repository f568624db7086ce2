/*
 * Writes an inventory's whole slot array, with empty slots as nulls, as one serialized object
 * encoded in Base64, and reads such text back into a new inventory with the same slot count. Write
 * errors come out as IllegalStateException, while any decoding, casting or reading failure on the
 * way back gives null.
 */
package me.EvlaLin.LnF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Turns an inventory's contents into Base64 text and back.
 */
public class ItemSerialization {

	public static String toBase64(Inventory inv) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes);
			out.writeObject(inv.getContents());
			out.close();
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Inventory fromBase64(String data) {
		try {
			BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
			ItemStack[] contents = (ItemStack[]) in.readObject();
			// The size comes from the saved array, so a round trip keeps every slot position; the
			// new inventory has no holder and an empty title.
			Inventory inv = Bukkit.getServer().createInventory(null, contents.length, "");
			inv.setContents(contents);
			return inv;
		} catch (Exception e) {
			return null;
		}
	}
}

/*
 * Runs scripted player actions through Bukkit.main, which loads the plugin named in plugin.yml,
 * and checks what it prints. The config file is deleted around each test, so only a second play
 * call inside the same test sees data saved by the first.
 */
package me.EvlaLin.LnF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Plays sessions on the stand-in server and checks what the players read and see.
 */
public class MainTest {

	@Before
	@After
	public void clean() throws Exception {
		Files.deleteIfExists(Path.of("plugins/LostnFound/config.yml"));
	}

	/**
	 * Standard output is restored afterwards, but standard input stays on the spent script.
	 */
	static String play(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(bytes));
		Bukkit.main(null);
		System.setOut(out);
		return bytes.toString();
	}

	@Test
	public void chestsAndDespawnedItemsSurviveRestart() throws Exception {
		String out = play("join Alex op SURVIVAL", "join Steve deop SURVIVAL", "cmd Alex lnf set", "click Alex 10 64 -3 CHEST",
				"despawn STONE 20", "despawn DIRT 5", "despawn STONE 50", "click Steve 10 64 -3 CHEST", "cmd Alex lnf");
		assertTrue(out, out.matches("(?s).*chest\\.\n.*created!\n.*cancelled\nSteve reads \\[LostnFound] You need permission to open this!\nAlex reads /lnf <set\\|open>\n"));
		out = play("join Alex op SURVIVAL", "click Alex 10 64 -3 CHEST");
		// Despawned stone of 20 and 50 reads back as 64 and 6, since the first stack fills to 64
		// before a new slot is used.
		assertTrue(out, out.contains("Alex sees [64 STONE, 6 STONE, null"));
	}

	@Test
	public void fullInventoryMovesEveryItemOn() throws Exception {
		String out = play("despawn SAND 1\n" + "despawn STONE 64\n".repeat(26) + "despawn CHEST 2", "join Alex op SURVIVAL", "cmd Alex lnf open");
		// Split yields 26 pieces for 25 occurrences of STONE, because text still follows the last
		// one.
		assertTrue(out, out.startsWith("Alex sees [2 CHEST, 1 SAND, 64 STONE") && out.split("STONE").length == 26);
	}

	@Test
	public void onlyCreativeDropsAreCancelled() throws Exception {
		// The survival drop must print nothing.
		assertEquals("InventoryCreativeEvent cancelled\n", play("join Ann op CREATIVE", "drop Ann", "join Sam op SURVIVAL", "drop Sam"));
	}
}

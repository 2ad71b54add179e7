/*
 * Drives the plug-in through the stub server: each test feeds a script of input lines and checks
 * the printed menus, item takes and effect lines.
 */
package et.craterhater.main;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	/**
	 * Bukkit.main reads until the input ends, so the whole script runs before output is restored;
	 * the formatting prefix before names becomes an asterisk.
	 */
	String run(String input) throws Exception {
		ByteArrayOutputStream screen = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(screen, true, "UTF-8"));
		Bukkit.main(null);
		System.setOut(out);
		return screen.toString("UTF-8").replace("\u00a7f\u00a7l", "*");
	}

	@Test
	public void menuOpensForPlayersOnly() throws Exception {
		String menu = "Ann opens *Elytra Trails\n";
		String[] trails = { "Firework Trail", "Flame", "Library", "Water", "Lava", "Coloured", "Music", "Happy", "Angry", "Smoke", "Magic", "Critical Attack", "Magic Critical Attack" };
		for (int slot = 0; slot < trails.length; slot++) {
			menu += slot + ": *" + trails[slot] + "\n";
		}
		// The second /et line has no player name, so a plain sender runs it and no second menu is
		// printed.
		assertEquals(menu, run("Ann /et\n/et\n"));
	}

	@Test
	public void clickPicksWithoutTakingAndEmptySlotPicksNothing() throws Exception {
		String out = run("Ann /et\nAnn click 50\nAnn click 1\nAnn click 3\ntick\n");
		String[] menus = out.split("Ann opens ");
		// Four pieces: the empty text before the first menu, then three menus.
		assertEquals(4, menus.length);
		assertTrue(menus[2].equals(menus[3]) && menus[3].contains("3: *Water (glowing)") && !menus[3].contains("Flame ("));
		assertFalse(out.contains("takes"));
	}

	@Test
	public void onlyGlidingPlayersWithAPickShowTheirTrailToAll() throws Exception {
		String out = run("Ann /et\nAnn click 1\nBob glide\ntick\nBob /et\nAnn glide\ntick\n");
		// Starting three characters before the first " sees " keeps the three-letter viewer name.
		// Nothing is printed before it, so neither the first tick (Bob gliding without a pick, Ann
		// not gliding) nor Bob's menu shows an effect.
		assertEquals("Ann sees FLAME\nBob sees FLAME\n", out.substring(out.indexOf(" sees ") - 3));
	}
}

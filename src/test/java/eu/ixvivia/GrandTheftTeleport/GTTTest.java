/*
 * Loads the built plug-in once through the stub server, then drives stub players by teleports,
 * moves and scheduler ticks, checking their locations and logged actions. The listeners, the
 * scheduler clock and Teleporter.pending are static and shared by all tests.
 */
package eu.ixvivia.GrandTheftTeleport;

import static org.junit.Assert.*;

import java.io.File;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class GTTTest {
	static final File CONFIG = new File("plugins/GrandTheftTeleport/config.yml");

	@BeforeClass
	public static void start() throws Exception {
		// Deleting it first makes the plug-in's start write the default, which the first test
		// checks.
		CONFIG.delete();
		JavaPlugin.load("target/classes");
	}

	static Player teleported(Player p) {
		p.teleport(new Location(100, 70, -20));
		return p;
	}

	static String at(Player p, long ticks) {
		Bukkit.getScheduler().run(ticks);
		return p.getLocation().toString();
	}

	@Test
	public void startWritesConfigAndBothListenersAnswer() {
		assertTrue(CONFIG.exists());
		Player p = teleported(new Player("gtt.tp"));
		p.move(0.5, 65, 0.5);
		// The teleport is held and the upward move cancelled, so the player stays at its start.
		assertEquals("0.5 64.0 0.5 pitch 0.0", at(p, 0));
	}

	@Test
	public void sequenceLiftsDropsAndLands() {
		Player p = new Player("gtt.tp", "gtt.effects.nausea");
		assertEquals(GameMode.SPECTATOR, teleported(p).getGameMode());
		// After 10 ticks the player hangs 100 blocks above its start facing down; 40 more put it
		// 100 above the target.
		assertEquals("0.5 164.0 0.5 pitch 90.0", at(p, 10));
		assertEquals("100.0 170.0 -20.0 pitch 90.0", at(p, 40));
		assertTrue(p.log.toString().contains("CONFUSION, duration=100, amplifier=1"));
		assertEquals("100.0 70.0 -20.0 pitch 90.0", at(p, 40));
		assertEquals(GameMode.SURVIVAL, p.getGameMode());
		at(p, 39);
		assertFalse(p.log.contains("invulnerable false"));
		at(p, 1);
		assertTrue(p.log.contains("invulnerable false"));
	}

	@Test
	public void groundAndPermissionsDecideWhoIsHeld() {
		Player p = new Player("gtt.tp"), bypass = new Player("gtt.tp", "gtt.bypassground");
		p.move(0.5, 70, 0.5);
		bypass.move(0.5, 70, 0.5);
		// At y 70, in the air of this flat world, the teleport is refused with a message unless
		// the player has gtt.bypassground.
		assertEquals("0.5 70.0 0.5 pitch 0.0", at(teleported(p), 0));
		assertTrue(p.log.contains("is told §cYou must be on the ground!"));
		assertFalse(Teleporter.pending.contains(p));
		assertTrue(Teleporter.pending.contains(teleported(bypass)));
		assertEquals("100.0 70.0 -20.0 pitch 0.0", at(teleported(new Player()), 0));
	}

	@Test
	public void nonSpectatorIsHeldInXAndZ() {
		Player p = teleported(new Player("gtt.tp"));
		p.setGameMode(GameMode.SURVIVAL);
		p.move(0.5, 66, 0.5);
		p.move(3, 66, 1.5);
		assertEquals("0.5 66.0 0.5 pitch 0.0", at(p, 0));
	}
}

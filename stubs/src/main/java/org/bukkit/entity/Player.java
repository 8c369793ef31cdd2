// Stand-in for a Bukkit player, Steve: prints and logs each change.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.potion.PotionEffect;

public class Player {
	public final List<String> log = new ArrayList<>();
	final List<String> permissions;
	Location location = new Location(0.5, 64, 0.5);
	GameMode gameMode = GameMode.SURVIVAL;
	boolean flying;

	public Player(String... permissions) { this.permissions = List.of(permissions); }

	void print(String what) {
		log.add(what);
		System.out.println("[" + Bukkit.getScheduler().tick + "] Steve " + what);
	}

	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public Location getLocation() { return location.clone(); }
	public GameMode getGameMode() { return gameMode; }
	public boolean isFlying() { return flying; }
	public void setGameMode(GameMode mode) { print("game mode " + (gameMode = mode)); }
	public void setInvulnerable(boolean on) { print("invulnerable " + on); }
	/**
	 * Sets flying even when flight isn't allowed; Bukkit throws IllegalArgumentException then.
	 */
	public void setFlying(boolean on) { print("flying " + (flying = on)); }
	public void playSound(Location at, Sound sound, float volume, float pitch) { print("hears " + sound); }
	public void addPotionEffect(PotionEffect effect) { print("gets " + effect); }
	public void sendMessage(String message) { print("is told " + message); }
	public void teleport(Location to) { teleport(to, TeleportCause.PLUGIN); }
	/**
	 * Returns nothing, whereas Bukkit's teleport returns false when the event was cancelled.
	 */
	public void teleport(Location to, TeleportCause cause) { go(new PlayerTeleportEvent(this, getLocation(), to.clone(), cause)); }
	public void move(double x, double y, double z) { go(new PlayerMoveEvent(this, getLocation(), new Location(x, y, z))); }

	void go(PlayerMoveEvent event) {
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) location = event.getTo().clone();
		print((event.isCancelled() ? "stays at " : "at ") + location);
	}
}

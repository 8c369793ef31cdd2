// Stand-in for Bukkit's PlayerMoveEvent: it hands out its own Locations.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Has no setTo, unlike Bukkit's, so moves can't be redirected.
 */
public class PlayerMoveEvent {
	final Player player;
	final Location from, to;
	boolean cancelled;

	public PlayerMoveEvent(Player player, Location from, Location to) { this.player = player; this.from = from; this.to = to; }

	public Player getPlayer() { return player; }
	public Location getFrom() { return from; }
	public Location getTo() { return to; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}

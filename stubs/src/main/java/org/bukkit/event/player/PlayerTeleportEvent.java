// Stand-in for Bukkit's PlayerTeleportEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
	/**
	 * Bukkit has many more causes than these two.
	 */
	public enum TeleportCause { COMMAND, PLUGIN }

	final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) { super(player, from, to); this.cause = cause; }

	public TeleportCause getCause() { return cause; }
}

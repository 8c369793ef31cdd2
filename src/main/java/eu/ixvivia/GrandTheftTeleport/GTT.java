/*
 * Starts the plug-in: writes the default config if none exists, then registers the Teleporter and
 * MoveCancel listeners.
 */
package eu.ixvivia.GrandTheftTeleport;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class GTT extends JavaPlugin {
	public void onEnable() {
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new Teleporter(this), this);
		Bukkit.getPluginManager().registerEvents(new MoveCancel(this), this);
	}
}

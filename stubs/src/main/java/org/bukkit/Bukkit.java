// Stand-in for the Bukkit server: scheduler and plug-in manager (a handler gets events of its exact class), and its start.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static final Bukkit SERVER = new Bukkit();
	public long tick;
	final Map<Long, List<Runnable>> tasks = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getScheduler() { return SERVER; }
	public static Bukkit getPluginManager() { return SERVER; }
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + Math.max(delay, 1), t -> new ArrayList<>()).add(task);
	}
	/**
	 * The plug-in argument is ignored; Bukkit records each handler's owning plug-in.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void run(long ticks) {
		while (ticks-- > 0) tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
	}

	/**
	 * Handler exceptions propagate here, whereas Bukkit logs them and calls the remaining
	 * handlers.
	 */
	public void callEvent(Object event) {
		for (var listener : listeners)
			for (var m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
					try { m.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin.load(args[0]);
		var steve = new Player("gtt.tp", "gtt.effects.nausea");
		for (Scanner in = new Scanner(System.in); in.hasNext();) {
			switch (in.next()) {
				case "wait" -> SERVER.run(in.nextLong());
				case "tp" -> steve.teleport(new Location(in.nextDouble(), in.nextDouble(), in.nextDouble()), TeleportCause.COMMAND);
				default -> steve.move(in.nextDouble(), in.nextDouble(), in.nextDouble());
			}
		}
	}
}

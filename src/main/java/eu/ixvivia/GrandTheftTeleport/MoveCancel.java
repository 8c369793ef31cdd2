package eu.ixvivia.GrandTheftTeleport;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public final class MoveCancel implements Listener{
	public MoveCancel(GTT instance) {
			}
	
	@EventHandler
	public void noMove(PlayerMoveEvent e){
		//The event is cancelled only when the player is teleporting,
		//if he presses "w","a","s" or "d".
		Player p=e.getPlayer();
		// Spectators in a sequence cannot move at all. Everyone else only has moves cancelled when
		// X or Z changes at all, so vertical movement continues.
		if(Teleporter.pending.contains(p)){
			if(p.getGameMode()==GameMode.SPECTATOR){
				e.setCancelled(true);
			}
			else{
				if(Math.abs(e.getTo().getX() - e.getFrom().getX()) > 0 || Math.abs(e.getTo().getZ() - e.getFrom().getZ()) > 0){
				e.setCancelled(true);}
				}
			}
		}
	}

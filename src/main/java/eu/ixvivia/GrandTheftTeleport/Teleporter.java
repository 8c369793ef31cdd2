/*
 * Intercepts teleports caused by commands or plugins for players with the gtt.tp permission,
 * cancels them, and replays each one as a timed three-step sequence: lift above the origin, jump
 * to a point above the target, then drop onto the target. The static pending list marks players
 * mid-sequence; MoveCancel reads it to block horizontal movement, and this listener reads it to
 * let its own teleports through. The gm map carries each player's game mode from the start of the
 * sequence to the final step.
 */
package eu.ixvivia.GrandTheftTeleport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class Teleporter implements Listener {
	public GTT plugin;
	public Teleporter(GTT instance) {
	    plugin = instance;
	  }
	
	/**
	 * Players go in when a sequence starts and come out in step 3.
	 */
	public static List<Player> pending=new ArrayList<Player>();
	
	/**
	 * Holds the mode each player had before being possibly switched to spectator, so step 3 can
	 * restore it.
	 */
	HashMap<Player, GameMode> gm=new HashMap<Player, GameMode>();
	
	
	
	    @EventHandler
	    public void onTeleport(final PlayerTeleportEvent e){
	    	final FileConfiguration conf=plugin.getConfig();
	    	if(e.getCause()==TeleportCause.COMMAND || e.getCause()==TeleportCause.PLUGIN){
		    	final Player p=e.getPlayer();
		    	// The sequence's own teleports fire this event with cause PLUGIN; membership in
		    	// pending keeps them from being intercepted and restarting the sequence.
		    	if(!pending.contains(p)){
		    		if(p.hasPermission("gtt.tp")){ //Check perms
		    			e.setCancelled(true);
		    			// Because && binds tighter than ||, this reads (ground check on and block
		    			// below is neither air nor barrier) or ground check off or bypass
		    			// permission.
		    			if(conf.getBoolean("must-be-on-ground") && p.getLocation().subtract(0, 1, 0).getBlock().getType()!=Material.AIR && p.getLocation().subtract(0, 1, 0).getBlock().getType()!=Material.BARRIER || !conf.getBoolean("must-be-on-ground") || p.hasPermission("gtt.bypassground")){ //Is on ground?
		    				
			    			// The player is added before any scheduled teleport runs, so those
			    			// later PLUGIN-caused teleports skip the interception above.
			    			pending.add(p);
			    			p.setInvulnerable(true);
			    			if(p.getGameMode()==GameMode.SPECTATOR){
			    				gm.put(p, GameMode.SPECTATOR);}
			    			else{
			    				gm.put(p, p.getGameMode());
			    			}
			    			
			
			    			
			    			
			    			// When falling is disabled, spectator mode lets the player hang in the
			    			// air between steps without dropping.
			    			if(!conf.getBoolean("falling")){
			    				p.setGameMode(GameMode.SPECTATOR);
			    			}
			    			
			    			if(p.isFlying()){
			    				if(p.getGameMode()!=GameMode.SPECTATOR){
			    					p.setFlying(false);}
			    			}
			    			
			    			
			    			
			    			
			    		
			    			/* STEP-1 */
					    	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
				    	        public void run(){
				    	        	// Location.add changes the event's own location in place and
				    	        	// returns it.
				    	        	Location fromP=e.getFrom().add(0, conf.getInt("locations.from"), 0);
						    		fromP.setPitch(90);
				    	        	p.teleport(fromP);
				    	            if(conf.getBoolean("sound_step-1.enable")){
					    				// Sound.valueOf throws if the configured name is not a
					    				// Sound constant.
					    				p.playSound(p.getLocation(), Sound.valueOf(conf.getString("sound_step-1.sound")), 50, 0);
					    			}
				    	        }
				    	    },(long) (conf.getDouble("wait.step-1")*20));
					    
					    	/* STEP-2 */
					    	long step1=(long) (conf.getDouble("wait.step-1")*20);
					    	// Waits are in seconds and the scheduler counts ticks at 20 per
					    	// second, so 1.5 becomes 30 ticks.
					    	long step2=(long) (conf.getDouble("wait.step-2")*20);
					    	long step3=(long) (conf.getDouble("wait.step-3")*20);
					    
					    	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
				    	        public void run(){
				    	        	// This shifts e.getTo() itself: with a target y of 64 and
				    	        	// locations.to of 30, it becomes 94.
				    	        	Location toP=e.getTo().add(0, conf.getInt("locations.to"), 0);
						    		toP.setPitch(90);
						    		p.teleport(toP);
						    		if(conf.getBoolean("nausea.enable")){
						    			if(p.hasPermission("gtt.effects.nausea")){
						    				// The duration is converted from seconds to ticks.
						    				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, conf.getInt("nausea.duration")*20, conf.getInt("nausea.power"), false, false));
						    			}
						    		}
				    	            if(conf.getBoolean("sound_step-2.enable")){
					    				p.playSound(p.getLocation(), Sound.valueOf(conf.getString("sound_step-2.sound")), 50, 0);
					    			}
				    	        }
				    	    },step1 + step2);
							
							/* STEP-3 */
							
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			    	            public void run(){
			    	            	// Subtracting the same offset undoes step 2's shift, so y goes
			    	            	// from 94 back to 64.
			    	            	p.teleport(e.getTo().subtract(0, conf.getInt("locations.to"), 0));
			    	            	if(p.getGameMode()==GameMode.SPECTATOR){
			    	            		p.setGameMode(gm.get(p));
			    	            	}
			    	            	if(p.getGameMode()==GameMode.CREATIVE){
			    	            		p.setFlying(false);
			    	            	}
			    	            	if(conf.getBoolean("sound_step-3.enable")){
			    	            		p.playSound(p.getLocation(), Sound.valueOf(conf.getString("sound_step-3.sound")), 50, 0);
			    	            	}
			    	            	// Leaving pending lets the player move freely again and be
			    	            	// intercepted on the next teleport.
			    	            	pending.remove(p);
			    	            }
			    	        },step1+step2+step3);
							
							/* Invulnerability ends two seconds after the last step */
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			    	            public void run(){
			    	            	// Skipped if a new sequence has begun since, so that sequence
			    	            	// keeps its protection.
			    	            	if(!pending.contains(p)){
			    	            		p.setInvulnerable(false);}
			    	            }
			    	        },step1+step2+step3+40);
						}
			    		else{
			    			// Turns & into § so the configured text shows Minecraft color codes.
			    			p.sendMessage(plugin.getConfig().getString("not-on-ground").replaceAll("&", "§"));
			    		}
		    		}
		    	}
	    	}
	    	
	    }
	    
	 

	    
		}

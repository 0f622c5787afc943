/*
 * Fires an arrow spawned through Range with the given damage, starting 1.75 blocks above the
 * player's feet and travelling along the player's look direction at 8 blocks per tick with gravity
 * off. runEffect hides the arrow from players within 100 blocks and schedules a timer that removes
 * it.
 */
package com.peldalio.destroyer.controller;

import com.peldalio.destroyer.Main;
import com.peldalio.destroyer.entity.Range;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class RangeExtend{
	
	private static Plugin plugin = Main.getPlugin(Main.class);
	
	private Arrow range;
	private Vector vel;
	
	public RangeExtend(Float damage, Player shooter){
		
		World world = ((CraftWorld)shooter.getEyeLocation().getWorld()).getHandle();
		Location loc = shooter.getLocation();
		loc.setY(loc.getY()+1.75);
		
		Range ent = new Range(world, damage);
		
		range = ent.spawn(loc);
		
		// getDirection is a unit vector built from the yaw and pitch copied from the player, so
		// multiplying by 8 sets the speed.
		vel = loc.getDirection().multiply(8);
		range.setVelocity(vel);
		range.setGravity(false);
		range.setShooter(shooter);
	
		runEffect();
	}
	
	private void runEffect(){
		List<Player> ps = new ArrayList<Player>();
		for(Entity e : range.getNearbyEntities(100, 100, 100)){
			if(e instanceof Player){
				ps.add((Player) e);
			}
		}
		
		// hide the projectile entity from nearby players
		for(Player p : ps){
			PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(range.getEntityId());
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}
		
		BukkitRunnable effect = new BukkitRunnable() {
			
			public void run() {
				// With no initial delay this runs on the next server tick, removing the arrow and
				// cancelling, so the task runs only once.
				range.remove();
				cancel();
			}
		};
		
		effect.runTaskTimer(plugin, 0, 1);
	}
	
}

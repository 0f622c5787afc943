/*
 * Launches a gravity-free arrow, spawned through LaserController with a damage value, either along
 * an armor stand's head pose or from the stand's eye straight at a target. runEffect then hides
 * the arrow from nearby players and starts a per-tick task that draws a particle trail ahead of it
 * and resets its velocity from the shared vel field until the arrow dies.
 */
package com.peldalio.destroyer.controller;

import com.peldalio.destroyer.Main;
import com.peldalio.destroyer.entity.LaserController;
import com.peldalio.destroyer.util.Pivot;
import com.peldalio.destroyer.util.RayCast;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Laser {

	private static Plugin plugin = Main.getPlugin(Main.class);
	
	private Arrow laser;
	private Vector vel;
	
	public Laser(Float speed, Float damage, LivingEntity shooter, ArmorStand model){
		
		World world = ((CraftWorld)shooter.getEyeLocation().getWorld()).getHandle();
		Location loc = model.getLocation();
		// The arrow spawns 1.375 blocks above the stand's base; the shooter supplies only the
		// world and the arrow's owner.
		loc.setY(loc.getY()+1.375);
		
		LaserController ent = new LaserController(world, damage);
		
		laser = ent.spawn(loc);
		
		// Head pose Y and X go to Pivot.getDirection, and the negated speed both scales the result
		// and reverses it.
		vel = Pivot.getDirection(model.getHeadPose().getY(), model.getHeadPose().getX()).multiply(-speed);
		laser.setVelocity(vel);
		laser.setGravity(false);
		laser.setShooter(shooter);
	
		runEffect();
	}
	
public Laser(Float speed, Float damage, ArmorStand model, LivingEntity target){
		
		World world = ((CraftWorld)model.getEyeLocation().getWorld()).getHandle();
		Location eye = model.getEyeLocation();
		eye.setY(eye.getY()-0.4375);
		LaserController ent = new LaserController(world, damage);
		
		laser = ent.spawn(eye);
		
		// Aims from the lowered spawn point to the target's eye; normalizing and then multiplying
		// gives a velocity whose length equals speed, e.g. 4 blocks per tick.
		vel = target.getEyeLocation().toVector().subtract(eye.toVector()).normalize().multiply(speed);
		
		laser.setVelocity(vel);
		laser.setGravity(false);
		laser.setShooter(model);
		
		runEffect();
	}
	
	private void runEffect(){
		List<Player> ps = new ArrayList<Player>();
		for(Entity e : laser.getNearbyEntities(100, 100, 100)){
			if(e instanceof Player){
				ps.add((Player) e);
			}
		}
		
		// hide the projectile entity itself from nearby players; only the particle trail is visible
		for(Player p : ps){
			PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(laser.getEntityId());
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}
		
		BukkitRunnable effect = new BukkitRunnable() {
			
			public void run() {
				
				if(laser.isDead() || laser == null){
					cancel();
				}else{
					for(int i = 0; i<8; i++){
						Location loc = laser.getLocation().setDirection(vel);
					
						// Eight samples per tick, with the second argument running 0, 0.5, ...
						// 3.5, and the stored velocity used as the facing.
						loc = RayCast.getTargetCoord(loc, i/2F);
						
						// With a count of 0, the three offsets are read as the dust colour, here
						// red.
						laser.getWorld().spawnParticle(Particle.REDSTONE, loc, 0, 1, 0, 0, 100);
					}
					
					// Reapplied every tick so the arrow keeps the speed and heading it was given.
					laser.setVelocity(vel);
				}
			}
		};
		
		effect.runTaskTimer(plugin, 0, 1);
	}
	
}

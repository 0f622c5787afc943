/*
 * Spawns a vex through ProbeController as the moving body and an armor stand through
 * DestroyerProbe as its visible model, then runs four timers each tick that share the probe,
 * model, target and cooldown fields. One keeps the model under the vex, one picks a target within
 * range by the chosen TargetMode, one fires a Laser on a cooldown while a target is set, and one
 * turns the model's head toward the target. When the vex dies, each timer cancels itself, and the
 * model falls and is removed with an explosion effect 60 ticks later.
 */
package com.peldalio.destroyer.controller;

import com.peldalio.destroyer.Main;
import com.peldalio.destroyer.entity.DestroyerProbe;
import com.peldalio.destroyer.entity.ProbeController;
import com.peldalio.destroyer.util.Pivot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftVex;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vex;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;

public class Probe{
	
	private static Plugin plugin = Main.getPlugin(Main.class);
	
	private Vex probe;
	private ArmorStand model;
	private LivingEntity target;
	
	private BukkitRunnable move, search, attack, aim;
	
	/**
	 * Ticks left before the next shot: the first shot comes after 40 ticks with a target, and
	 * later ones come every cdValue ticks.
	 */
	private Integer cooldown = 40;
	private Integer cdValue = 20;
	
	/**
	 * Half-size of the cube searched around the vex; selector picks the smallest (true) or largest
	 * (false) value for DISTANCE and HEALTH.
	 */
	private Double range;
	private TargetMode mode;
	private Boolean selector;
	
	public Probe(Location loc, Double range, TargetMode mode, Boolean selector){
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		
		ProbeController ent = new ProbeController(world);
		DestroyerProbe ent2 = new DestroyerProbe(world);
		
		probe = ent.spawn(loc);
		model = ent2.spawn(loc);
		
		this.range = range;
		this.mode = mode;
		this.selector = selector;
		
		moveAI();
		searchAI();
		attackAI();
		aimAI();
	}
	
	private void moveAI(){
		move = new BukkitRunnable() {
			
			public void run() {
				if(!probe.isDead()){
					Location t = probe.getLocation();
					t.setY(t.getY()-1.15);
					// The model's own yaw and pitch are copied, so the teleport moves it 1.15
					// blocks below the vex without turning it.
					t.setYaw(model.getLocation().getYaw());
					t.setPitch(model.getLocation().getPitch());
					
					model.teleport(t);
				}else{
					// This runs once because the task cancels below: the model drops under
					// gravity, and the delayed task explodes and removes it after 60 ticks.
					model.setGravity(true);
					
					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						
						@Override
						public void run() {
							Location loc = model.getLocation();
							loc.getWorld().playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 1, 1);
							loc.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, loc, 1);
							model.remove();
						}
					}, 60);
					
					cancel();
				}
			}
		};
		
		move.runTaskTimer(plugin, 0, 1);
	}
	
	private void searchAI(){
		search = new BukkitRunnable() {
			
			public void run() {
				// A new target is searched only when there is none or it died. Otherwise the
				// current target is reapplied to the vex every tick. The search ends with the vex.
				if(probe.isDead()){
					cancel();
				}else if(target == null || target.isDead()){
					List<Entity> inR = probe.getNearbyEntities(range, range, range);
					// getTarget returns null when nothing qualifies, so the search repeats on the
					// next tick.
					target = getTarget(inR, mode, selector);
				}else{
					probe.setTarget(target);
				}
			}
		};
		
		search.runTaskTimer(plugin, 0, 1);
	}
	
	private void attackAI(){
		attack = new BukkitRunnable() {
			
			public void run() {
				if(probe.isDead()){
					cancel();
				}else{
					if(target != null){
						cooldown--;
						if(cooldown <= 0){
							cooldown = cdValue;
							// This argument order, LivingEntity then ArmorStand, selects the Laser
							// constructor that fires along the model's head pose at 4 blocks per
							// tick with 25 damage, owned by the vex.
							new Laser(4F, 25F, probe, model);
							probe.getLocation().getWorld().playSound(probe.getLocation(), "destroyer.laser", 1, 1);
						}
					}
				}
			}
		};
		
		attack.runTaskTimer(plugin, 0, 1);
	}
	
	private void aimAI(){
		aim = new BukkitRunnable() {
			
			public void run() {
				if(probe.isDead()){
					cancel();
				}else{
					if(target != null){
						model.setHeadPose(Pivot.pointAt(target, model, new EulerAngle(0, 0, 0)));
					}
				}
			}
		};
		
		aim.runTaskTimer(plugin, 0, 1);
	}
	
	private LivingEntity getTarget(List<Entity> ents, TargetMode mode, Boolean getSmallest){
		List<LivingEntity> le = getLivingEntity(ents);
		LivingEntity target = null;
		
		// getSmallest counts for DISTANCE and HEALTH. THREAT ignores it.
		switch (mode) {
		case DISTANCE:
			target = getByDistance(le, getSmallest);
			break;
		case HEALTH:
			target = getByHealth(le, getSmallest);
			break;
		case THREAT:
			target = getByThreat(le);
			break;
		}
		
		return target;
	}
	
	private List<LivingEntity> getLivingEntity(List<Entity> ents){
		List<LivingEntity> le = new ArrayList<LivingEntity>();
		for(Entity e : ents){
			// Drops non-living entities, every armor stand including this probe's own model, and
			// the vex itself.
			if(!(e instanceof LivingEntity) || e instanceof ArmorStand || e.equals(probe)) 
				continue;
			
			le.add((LivingEntity)e);
		}
		
		return le;
	}
	
	private LivingEntity getByDistance(List<LivingEntity> ents, Boolean getSmallest){
		List<Double> dis = new ArrayList<Double>();
		LivingEntity r = null;
		
		if(ents.isEmpty())
			return null;
		
		for(LivingEntity e : ents){
			Location o = probe.getEyeLocation();
			Location t = e.getEyeLocation();
			
			dis.add(distance(o, t));
		}
		
		if(getSmallest){
			// dis lines up with ents by index; indexOf finds the first equal value, so on a tie
			// the earliest entity in the list wins.
			r = ents.get(dis.indexOf(Collections.min(dis)));
		}else{
			r = ents.get(dis.indexOf(Collections.max(dis)));
		}
		
		return r;
	}
	
	private LivingEntity getByHealth(List<LivingEntity> ents, Boolean getSmallest){
		List<Double> hp = new ArrayList<Double>();
		LivingEntity r = null;
		
		if(ents.isEmpty())
			return null;
		
		for(LivingEntity e : ents){
			hp.add(e.getHealth());
		}
		
		// Uses the same index pairing as getByDistance, so ties go to the earliest entity.
		if(getSmallest){
			r = ents.get(hp.indexOf(Collections.min(hp)));
		}else{
			r = ents.get(hp.indexOf(Collections.max(hp)));
		}
		
		return r;
	}
	
	private LivingEntity getByThreat(List<LivingEntity> ents){
		
		List<LivingEntity> le = new ArrayList<LivingEntity>();
		List<LivingEntity> le2 = new ArrayList<LivingEntity>();
		
		// players in survival/adventure first, then monsters, then other creatures
		for(LivingEntity e : ents){
			if(e instanceof Player){
				// Players in creative or spectator are skipped entirely and never reach the
				// monster or creature passes.
				if(!((Player) e).getGameMode().equals(GameMode.CREATIVE) && !((Player) e).getGameMode().equals(GameMode.SPECTATOR)){
					return e;
				}
			}else{
				le.add(e);
			}
		}
		
		for(LivingEntity e : le){
			// Vexes whose handle is a ProbeController are held back to the last pass, where, as
			// Creatures, they can still be chosen if nothing else is found.
			if(e instanceof Monster && !(e instanceof CraftVex && ((CraftVex) e).getHandle() instanceof ProbeController)){
				return e;
			}else {
				le2.add(e);
			}
		}
		
		for(LivingEntity e : le2){
			if(e instanceof Creature){
				return e;
			}
		}
		
		return null;
	}
	
	private Double distance(Location o, Location t){
		return t.distance(o);
	}
	
	public enum TargetMode{
		DISTANCE,
		HEALTH,
		THREAT;
	}
	
}

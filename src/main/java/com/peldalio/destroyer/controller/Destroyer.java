/*
 * Summons and runs a boss made of a chain of armor stand segments led by an invisible vex
 * controller. The constructor moves the spawn point below and to the side of the given location
 * and fills a boss bar over the delay. After the delay it spawns the model and controller and
 * starts repeating tasks: a pose task, a charge/air/ground motion cycle, contact damage, lasers,
 * music and target search. Hits on any segment are routed through damage() into the controller's
 * health. When a hit would bring that health to zero, the controller is removed and the death
 * sequence drops loot at the highest segment.
 */
package com.peldalio.destroyer.controller;

import com.chrismin13.additionsapi.items.CustomItemStack;
import com.peldalio.destroyer.Main;
import com.peldalio.destroyer.entity.DestroyerBody;
import com.peldalio.destroyer.entity.DestroyerController;
import com.peldalio.destroyer.entity.DestroyerHead;
import com.peldalio.destroyer.entity.DestroyerPivot;
import com.peldalio.destroyer.entity.DestroyerTail;
import com.peldalio.destroyer.entity.ProbeController;
import com.peldalio.destroyer.items.Destroyer_Body;
import com.peldalio.destroyer.util.Pivot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_12_R1.EntityVex;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.attribute.Attribute;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftVex;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Vex;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * Holds one boss instance; its fields are shared by scheduled runnables that all run as
 * synchronous tasks on the server thread.
 */
public class Destroyer {

	// Plugin Field
	private static Plugin plugin = Main.getPlugin(Main.class);
	
	// Destroyer Field
	public Vex controller;
	/**
	 * Starts as the constructor's target; searchAI keeps the controller aimed at it while it
	 * lives, then replaces it with a threat-based pick that may be null.
	 */
	public LivingEntity target;
	/**
	 * Ordered pivot, head, body segments, tail; index 0 is attached to the controller by the pose
	 * task.
	 */
	public List<ArmorStand> segment = new ArrayList<ArmorStand>();
	
	// Runnable Field
	private BukkitRunnable setPose;
	/**
	 * Slot 0 holds the charge task, 1 the air task, 2 the ground task; the death sequence cancels
	 * whichever are non-null.
	 */
	private BukkitRunnable[] movement = new BukkitRunnable[3];
	/**
	 * Slot 0 is contact damage, 1 lasers, 2 target search; each cancels itself once the controller
	 * is dead.
	 */
	private BukkitRunnable[] attacks = new BukkitRunnable[3];
	/**
	 * First holds the fill-up task, then is replaced by the health display task after the spawn
	 * delay.
	 */
	private BukkitRunnable hpBar;
	private BukkitRunnable music;
	
	// Created Field
	private Integer timer = 0, probe = 0, lcd = 40;
	/**
	 * Per-segment laser cooldowns, kept at the same indices as segment by spawnModel adding one
	 * zero per segment.
	 */
	private List<Integer> laser = new ArrayList<Integer>();
	/**
	 * Stops the death sequence from starting twice; reset only after the segments are removed.
	 */
	private Boolean runDeath = false;
	
	// Item Field
	private CustomItemStack hull = new CustomItemStack("destroyer:destroyer_body_empty");
	/**
	 * One of these is chosen uniformly at random at death.
	 */
	private CustomItemStack[] drops = {new CustomItemStack("destroyer:excalibur"), new CustomItemStack("destroyer:gungnir"), new CustomItemStack("destroyer:hollowed_repeater")};

  @SuppressWarnings("deprecation")
	public Destroyer(Location loc, Integer delay, LivingEntity target, Integer count) {
		Random rdm = new Random();
		this.target = target;

    double dx = rdm.nextInt(30)-15.0;
  	loc.setX(loc.getX() - dx);
  	loc.setY(loc.getY() - 30.0);
    double dz = rdm.nextInt(30)-15.0;
  	loc.setZ(loc.getZ() - dz);
  	
  	loc.getWorld().playSound(target.getLocation(), "destroyer.roar", 1.0f, 1.0f);
  	Bukkit.broadcastMessage(ChatColor.GREEN + "You feel vibrations from deep below...");
  	
  	// The bar starts filling now, so it is full when the delayed spawn below runs.
  	showBossBar(target.getLocation(), delay);
  	
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				// probe must be set before spawnController, which uses it for health. Example:
				// count 10 gives 8 probes, 7 body segments (10 segments in all) and 80 controller
				// health.
				Destroyer.this.probe = count - 2;
				
				Destroyer.this.segment = spawnModel(loc, count-3);
				Destroyer.this.controller = spawnController(loc);
				setAnimation(Destroyer.this.controller, Destroyer.this.segment);
				
				// Every task below reads controller or segment, so they can only start after both
				// are spawned.
				chargeToTarget(controller, target, 1.0f);
				bodyAttack();
				bodyLaser();
				playBossMusic();
				searchAI();
				
				Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "The Destroyer has awoken!");
			}
		}, delay);
  }

  /**
   * v must be an ArmorStand, since it is cast unchecked. The damage is reduced by the hit
   * segment's armor and then charged to the controller.
   */
  public void damage(Entity attacker, LivingEntity v, Double dmg) {
  	ArmorStand victim = (ArmorStand) v;
  	if(attacker instanceof Projectile) {
  	  Projectile pro = (Projectile) attacker;
  		// Projectile hits are credited to the shooter (no one for a dispenser), and the projectile
  		// itself is removed.
  		Entity att = pro.getShooter() instanceof Entity ? (Entity) pro.getShooter() : null;
  		attacker.remove();
  		attacker = att;
  	}
  	
  	Random rdm = new Random();
  	dmg = modifyDamage(victim, dmg);	
  	victim.getLocation().getWorld().playSound(victim.getLocation(), "destroyer.hurt", 1.5f, rdm.nextFloat()+0.5f);
  	
  	// attacker is null when a projectile's shooter was not an entity.
  	transferDamage(controller, (LivingEntity) attacker, segment, dmg);
  	
  	CustomItemStack cItem = new CustomItemStack(victim.getHelmet());
  	if(cItem.getCustomItem() instanceof Destroyer_Body) {
  		// A one-in-three chance per hit on a segment wearing a Destroyer_Body helmet. The helmet
  		// is swapped for the empty hull, and probe is decremented, so no more than count-2 probes
  		// are released in total.
  		if(rdm.nextInt(3) == 2&&probe>0) {
  			new Probe(victim.getLocation(), 40.0, Probe.TargetMode.THREAT, false);
  			victim.setHelmet(hull.getItemStack());
  			probe--;
  		}
  	}
  }
  
  /**
   * Starts a new charge run toward whatever the controller currently targets, storing it in
   * movement[0].
   */
  public void target() {
  	chargeToTarget(controller, controller.getTarget(), 1.0f);
  }
  
  /**
   * searchAI sets this every tick, so it reflects the latest choice.
   */
  public LivingEntity getTarget() {
  	return controller.getTarget();
  }
  
	/**
	 * One instance of each entity class is used as a spawner; every segment spawns at the same
	 * point and is spread out by the pose task.
	 */
	private List<ArmorStand> spawnModel(Location loc, Integer len) {
		List<ArmorStand> segment = new ArrayList<ArmorStand>();
		DestroyerBody body = new DestroyerBody(((CraftWorld) loc.getWorld()).getHandle());
		DestroyerHead head = new DestroyerHead(((CraftWorld) loc.getWorld()).getHandle());
		DestroyerTail tail = new DestroyerTail(((CraftWorld) loc.getWorld()).getHandle());
		DestroyerPivot pivot = new DestroyerPivot(((CraftWorld) loc.getWorld()).getHandle());
		segment.add(pivot.spawn(loc));
		segment.add(head.spawn(loc));
		for(int i=0; i<len; i++) {
			segment.add(body.spawn(loc));
		}
		segment.add(tail.spawn(loc));
		for(int i=0; i<segment.size(); i++) laser.add(0);
		return segment;
	}
	
	private Vex spawnController(Location loc) {
		// Health is probe * 10.0. The infinite, particle-free invisibility leaves only the armor
		// stands visible.
		DestroyerController ent = new DestroyerController(((CraftWorld) loc.getWorld()).getHandle(), probe * 10.0);
		Vex controller = ent.spawn(loc);
		controller.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, false, false), true);
		return controller;
	}
	
	/**
	 * Every tick, links segment 0 to the controller and each segment to the one before it with
	 * Pivot.connectSegment, passing 23.0f and an angle.
	 */
	private void setAnimation(LivingEntity ent, List<ArmorStand> segment) {
		setPose = new BukkitRunnable() {
			@Override
			public void run() {
				if(ent!=null) {
					Pivot.connectSegment(ent, segment.get(0), 23.0f, new EulerAngle(0.0f, 0.0f, 0.0f));
					for(int i=0; i<segment.size()-1; i++) {
						// The first angle component falls slightly along the chain: with 10
						// segments, i=4 gives 60 - 4/5 = 59.2.
						Pivot.connectSegment(segment.get(i), segment.get(i+1), 23.0f, new EulerAngle(60.0f-i/(segment.size()/2.0f), 60.0f, 0.0f));
					}
				}
			}
		};
		setPose.runTaskTimer(plugin, 0, 1);
	}
	
	/**
	 * Pose and motion stop at once. The attack tasks are left to cancel themselves through isDead.
	 */
	private void runDeathAnimation(final List<ArmorStand> segment) {
		Random rdm = new Random();
		setPose.cancel();
		for(BukkitRunnable BR : movement) {
			if(BR!=null) BR.cancel();
		}
		
		Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "The Destroyer has been defeated!");
		
		// Every 2 ticks, an explosion plays at a randomly chosen segment until the 200-tick task
		// cancels it.
		BukkitRunnable deathCry = new BukkitRunnable() {
			public void run() {
				Location loc = segment.get(rdm.nextInt(segment.size())).getLocation();
				loc.getWorld().playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 1.0f, 1.0f);
				loc.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 1, 3.0, 3.0, 3.0);
			}
		};
		
		deathCry.runTaskTimer(plugin, 0, 2);
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				deathCry.cancel();
				// h holds the index of the highest segment seen so far. Each height is read before
				// that segment is launched.
				Integer h=0;
				for(int i=0; i<segment.size(); i++) {
					Location loc = segment.get(i).getLocation();
					Location cLoc = segment.get(h).getLocation();
					if(loc.getY()>cLoc.getY()) h=i;
					loc.getWorld().playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 1.0f, 1.0f);
					loc.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 1, 3.0, 3.0, 3.0);
					segment.get(i).setGravity(true);
					// nextInt(200)/100 - 1 gives -1.0 to 0.99 on each axis.
					segment.get(i).setVelocity(new Vector(rdm.nextInt(200)/100.0f-1.0f, rdm.nextInt(200)/100.0f-1.0f, rdm.nextInt(200)/100.0f-1.0f));
				}
			
				// Drops appear at the highest segment
				Location loc = segment.get(h).getLocation();
				loc.getWorld().dropItemNaturally(loc, drops[rdm.nextInt(drops.length)].getItemStack());
				if(rdm.nextInt(7)==0) loc.getWorld().dropItemNaturally(loc, new CustomItemStack("destroyer:destroyer_mask").getItemStack()); // 1/7 Drop rate
			}
		}, 200);
		// At 300 ticks, 100 after the launch, every segment explodes and is removed, and runDeath
		// is cleared.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				for(int i=0; i<segment.size(); i++) {
					Location loc = segment.get(i).getLocation();
					loc.getWorld().playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 1.0f, 1.0f);
					loc.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 1, 3.0, 3.0, 3.0);
					segment.get(i).remove();
				} 
				runDeath = false;
			}
		}, 300);
	}
	
	private void showBossBar(Location loc, final Integer delay) {
		// Players within 100 blocks horizontally and 10 vertically of the target at summon time
		// are added.
		final BossBar bossBar = Bukkit.createBossBar(ChatColor.RED + "" + ChatColor.BOLD + "The Destroyer", BarColor.RED, BarStyle.SEGMENTED_10, BarFlag.DARKEN_SKY);
		bossBar.setProgress(0);
		for(Entity e : loc.getWorld().getNearbyEntities(loc, 100, 10, 100)) {
			if(e instanceof Player) {
				bossBar.addPlayer((Player) e);
			}
		}
		// Fill the bar up over the spawn delay
		hpBar = new BukkitRunnable() {
			public void run() {
				if(bossBar.getProgress()<1.0) {
					// Adds 1/delay per tick, capped at 1.0, so the bar fills over the spawn delay.
					// After that it is replaced by the health display.
					bossBar.setProgress(Math.min(1.0, bossBar.getProgress() + 1.0/delay));
				} else {
					this.cancel();
				}
			}
		};
		hpBar.runTaskTimer(plugin, 0, 1);
		
		// Runs after the same delay as the spawn, so controller exists when the health display
		// starts.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				hpBar = new BukkitRunnable() {
					public void run() {
						if(!Destroyer.this.controller.isDead()) {
							// Current health over the base max health. Nearby players are re-added
							// every tick, so newcomers see the bar.
							bossBar.setProgress(Destroyer.this.controller.getHealth()/Destroyer.this.controller.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
							List<Entity> ents = Destroyer.this.controller.getNearbyEntities(100, 10, 100);
							for(Entity e : ents) {
								if(e instanceof Player) {
									bossBar.addPlayer((Player) e);
								}
							}
						} else {
							// Players are removed 340 ticks later, after the 300-tick death
							// sequence has finished.
							bossBar.setProgress(0);
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								public void run() {
									bossBar.removeAll();
								}
							}, 340);
							this.cancel();
						}
					} 
				};
				hpBar.runTaskTimer(plugin, 0, 1);
			}
		}, delay);
	}
	
	private void playBossMusic() {
		music = new BukkitRunnable() {
			@Override
			public void run() {
				if(!Destroyer.this.controller.isDead()) {
					Destroyer.this.controller.getWorld().playSound(Destroyer.this.controller.getLocation(), "destroyer.bgm", SoundCategory.MUSIC, 50.0f, 1.0f);
				} else {
					this.cancel();
				}
			}
		};
		
		// Replays the track every 2220 ticks; the volume of 50 makes it audible far beyond the
		// default range.
		music.runTaskTimer(plugin, 0, 2220);
	}
	
	/*****************************
	 ***  Customizable Motion  ***
	 *****************************/
	private void chargeToTarget(final LivingEntity ent, final LivingEntity target, final Float speed) {
		final Vector dir = chargeVector(ent, target);
		movement[0] = new BukkitRunnable() {
			@Override
			public void run() {
				if(!(ent.getLocation().getY()>target.getLocation().getY()) && !target.isDead()) {
					try {
						// A zero-length direction normalizes to non-finite values; checkFinite
						// throws, and that tick is skipped.
						dir.checkFinite();
						ent.setVelocity(dir.clone().multiply(speed * 1.2));
					} catch (IllegalArgumentException e) {
						
					}
				} else {
					airMotion(ent, target, ent.getVelocity(), speed);
					this.cancel();
				}
			}		
		};
		movement[0].runTaskTimer(plugin, 0, 1);
	}
	
	/**
	 * dir is changed in place each tick: 0.08 is taken off Y, then it is normalized and scaled, so
	 * the path curves downward. Example: (1,0,0) at speed 1 becomes about (0.997,-0.080,0), then
	 * steeper on the next tick.
	 */
	private void airMotion(final LivingEntity ent, final LivingEntity target, final Vector dir, final Float speed) {
		movement[1] = new BukkitRunnable() {
			@Override
			public void run() {
				if((ent.getLocation().getY()>target.getLocation().getY()) || ent.getLocation().getBlock().getType().equals(Material.AIR)) {
					ent.setVelocity(dir.subtract(new Vector(0.0, 0.08, 0.0)).normalize().multiply(speed));
				} else {
					// Landing means at or below the target and inside a non-air block; ground
					// motion then gets 60 counted ticks.
					timer = 60;
					groundMotion(ent, target, ent.getVelocity(), speed);
					this.cancel();
				}
			}
		};
		
		movement[1].runTaskTimer(plugin, 0, 1);
	}
	
	private void groundMotion(final LivingEntity ent, final LivingEntity target, final Vector dir, final Float speed) {
		movement[2] = new BukkitRunnable() {
			@Override
			public void run() {
				if(timer>0) {
					// timer only counts down on ticks that meet this test, so airborne ticks above
					// the target do not use it up.
					if((ent.getLocation().getY()<=target.getLocation().getY()) || !ent.getLocation().getBlock().getType().equals(Material.AIR)) {
						ent.setVelocity(dir.subtract(new Vector(0.0, 0.08, 0.0)).normalize().multiply(speed));
						timer--;
					}
				} else {
					// ent must be a Creature. Once the timer runs out, this task waits until a
					// target exists before it charges again.
					if(((Creature) ent).getTarget()!=null) {
						chargeToTarget(ent, ((Creature) ent).getTarget(), speed);
						this.cancel();
					}
				}
			}
		};
		movement[2].runTaskTimer(plugin, 0, 1);
	}
	
	/************************
	 ***  Gaia's Smiting  ***
	 ************************/
	private void bodyAttack() {
		attacks[0] = new BukkitRunnable() {
			@Override
			public void run() {
				if(!controller.isDead()) {
					// Only segments in an air block deal contact damage: 27.5 minus the victim's
					// armor reduction, credited to the segment.
					for(ArmorStand e : segment) {
						if(e.getLocation().getBlock().getType().equals(Material.AIR)) {
							for(Entity e2 : e.getNearbyEntities(2.0, 2.0, 2.0)) {
								if(e2 instanceof LivingEntity && !(e2 instanceof ArmorStand) && !e2.equals(controller)) {
									if(!(e2 instanceof Vex)) {
										LivingEntity le = (LivingEntity) e2;
										le.damage(modifyDamage(le, 27.5), e);
									} else {
										// Vexes are hit unless their handle is a ProbeController,
										// so released probes are spared.
										EntityVex v = ((CraftVex) e2).getHandle();
										if(!(v instanceof ProbeController)) {
											LivingEntity le = (LivingEntity) e2;
											le.damage(modifyDamage(le, 27.5), e);
										}
									}
								}
							}
						}
					}
				} else {
					this.cancel();
				}
			}			
		};
		attacks[0].runTaskTimer(plugin, 0, 1);
	}
	
	private void bodyLaser() {
		Random rdm = new Random();
		
		attacks[1] = new BukkitRunnable() {
			@Override
			public void run() {
				if(!controller.isDead()) {
					if(getTarget()!=null) {
						for(ArmorStand e : segment) {
							CraftArmorStand craftStand = (CraftArmorStand) e;
							// Only body segments can fire, and their cooldown only changes while
							// they sit in an air block.
							if(craftStand.getHandle() instanceof DestroyerBody) {
								if(e.getLocation().getBlock().getType().equals(Material.AIR)) {
									CustomItemStack cItem = new CustomItemStack(e.getHelmet());
									if(cItem.getCustomItem() instanceof Destroyer_Body && laser.get(segment.indexOf(e))<=0) {
										new Laser(4.0f, 22.0f, e, getTarget());
										e.getLocation().getWorld().playSound(e.getLocation(), "destroyer.laser", 1.0f, 1.0f);
										// The cooldown resets to lcd-5 plus 0 to 9, giving 35 to
										// 44 ticks with lcd 40.
										laser.set(segment.indexOf(e), lcd-5+rdm.nextInt(10));
									} else {
										// Segments whose helmet is not a Destroyer_Body still
										// count down here.
										laser.set(segment.indexOf(e), laser.get(segment.indexOf(e))-1);
									}
								}
							}
						}
					}
				}
				else this.cancel();
			}
		};
		attacks[1].runTaskTimer(plugin, 0, 1);
	}
	
	private void searchAI() {
		// The follow range is read once, so later changes to the attribute do not affect the
		// search box.
		final Double range = controller.getAttribute(Attribute.GENERIC_FOLLOW_RANGE).getBaseValue();
		attacks[2] = new BukkitRunnable() {
			@Override
			public void run() {
				if(!controller.isDead()) {
					if(target!=null&&!target.isDead()) {
						controller.setTarget(target);
					} else {
						List<Entity> inR = controller.getNearbyEntities(range, range, range);
						// A new pick is applied to the controller on the next tick through the
						// branch above; a null pick leaves this branch running again.
						target = getTarget(inR, Probe.TargetMode.THREAT, false);
					}
				} else {
					this.cancel();
				}
			}			
		};
		attacks[2].runTaskTimer(plugin, 0, 1);
	}
	
	/************************
	 ***  AI Assessment   ***
	 ************************/
	private LivingEntity getTarget(List<Entity> ents, Probe.TargetMode mode, Boolean getSmallest) {
		List<LivingEntity> le = getLivingEntity(ents);
		LivingEntity target = null;
		switch(mode) {
			case DISTANCE:
				target = getByDistance(le, getSmallest);
				break;
				
			case HEALTH:
				target = getByHealth(le, getSmallest);
				break;
				
			case THREAT:
				target = getByThreat(le);
				break;
				
			default:
				break;
		}
		return target;
	}
	
	private List<LivingEntity> getLivingEntity(List<Entity> ents){
		List<LivingEntity> le = new ArrayList<LivingEntity>();
		for(Entity e : ents) {
			if(e instanceof LivingEntity && !(e instanceof ArmorStand) && !e.equals(controller)) {
				le.add((LivingEntity) e);
			}
		}
		return le;
	}
	
	/**
	 * The list must not be empty, because Collections.min and max throw on an empty list. On ties,
	 * indexOf returns the first entity.
	 */
	private LivingEntity getByDistance(List<LivingEntity> ents, Boolean getSmallest) {
		List<Double> dis = new ArrayList<Double>();
		LivingEntity r = null;
		for(LivingEntity e : ents) {
			Location o = controller.getEyeLocation();
			Location t = e.getEyeLocation();
			dis.add(distance(o, t));
		}
		if(getSmallest) {
			r = ents.get(dis.indexOf(Collections.min(dis)));
		} else {
			r = ents.get(dis.indexOf(Collections.max(dis)));
		}
		return r;
	}
	
	/**
	 * Same rules as getByDistance: the list must not be empty, and on ties the first entry wins.
	 */
	private LivingEntity getByHealth(List<LivingEntity> ents, Boolean getSmallest) {
		List<Double> hp = new ArrayList<Double>();
		LivingEntity r = null;
		for(LivingEntity e : ents) {
			hp.add(e.getHealth());
		}
		if(getSmallest) {
			r = ents.get(hp.indexOf(Collections.min(hp)));
		} else {
			r = ents.get(hp.indexOf(Collections.max(hp)));
		}
		return r;
	}
	
	/**
	 * Returns the first match in list order at each priority level, or null if nothing qualifies.
	 */
	private LivingEntity getByThreat(List<LivingEntity> ents) {
		/******************************************
		 ***  Priority:                         ***
		 ***  Players not in creative/spectator ***
		 ***  Monsters other than probes        ***
		 ***  Other creatures                   ***
		 ******************************************/
		List<LivingEntity> le = new ArrayList<LivingEntity>();
		List<LivingEntity> le2 = new ArrayList<LivingEntity>();
		for(LivingEntity e : ents) {
			if(e instanceof Player) {
				if(!((Player) e).getGameMode().equals(GameMode.CREATIVE) && !((Player) e).getGameMode().equals(GameMode.SPECTATOR)) {
					return e;
				}
			} else {
				le.add(e);
			}
		}
		for(LivingEntity e : le) {
			if(e instanceof Monster && !(e instanceof CraftVex && ((CraftVex) e).getHandle() instanceof ProbeController)) {
				return e;
			} else {
				le2.add(e);
			}
		}
		for(LivingEntity e : le2) {
			if(e instanceof Creature) {
				return e;
			}
		}
		return null;
	}
	
	/****************************
	 ***  Statistic Modifier  ***
	 ****************************/
	// Vanilla armor and toughness damage reduction
	private Double modifyDamage(LivingEntity ent, Double dmg) {
		// Uses base attribute values only. Example: armor 10, toughness 0, dmg 20 gives max(2,
		// 10-20/2=0) = 2, so the factor is 1-2/25 = 0.92 and the result is 18.4.
		return dmg * (1.0 - Math.min(20.0, Math.max(ent.getAttribute(Attribute.GENERIC_ARMOR).getBaseValue()/5.0, ent.getAttribute(Attribute.GENERIC_ARMOR).getBaseValue()-dmg/(ent.getAttribute(Attribute.GENERIC_ARMOR_TOUGHNESS).getBaseValue()/4.0+2.0)))/25.0);
	}
	
	/**
	 * Damage is applied through damage() only while the controller would survive. Otherwise it is
	 * removed directly, which makes isDead true for the repeating tasks, and the death sequence
	 * starts once.
	 */
	private void transferDamage(LivingEntity ent, LivingEntity attacker, List<ArmorStand> segment, Double dmg) {
		if(ent.getHealth()-dmg>0) {
			ent.damage(dmg, attacker);
		} else {
			ent.remove();
			setPose.cancel();
			if(!runDeath) {
				runDeath = true;
				runDeathAnimation(segment);
			}
		}
	}
	
	/************************
	 ***  Mathematicians  ***
	 ************************/
	private Vector chargeVector(LivingEntity control, LivingEntity target) {
		// A unit vector from controller to target; when both share a location the result is not
		// finite.
		return target.getLocation().toVector().subtract(control.getLocation().toVector()).normalize();
	}
	
	/**
	 * Straight-line distance; Location.distance throws if the two locations are in different
	 * worlds.
	 */
	private Double distance(Location o, Location t) {
		return t.distance(o);
	}
}

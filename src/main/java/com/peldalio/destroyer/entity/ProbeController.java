/*
 * Defines a small invisible vex used as a probe: silent, 1×1 in size, with low health and strong
 * melee damage. `initAttributes` sets its combat values, and the `r` override adds look-at goals
 * over the vex defaults. `spawn` builds a fresh probe, silences it and makes it permanently
 * invisible, then adds it to the world. `LaserController` deliberately does not damage this type.
 */
package com.peldalio.destroyer.entity;

import net.minecraft.server.v1_12_R1.EntityCreature;
import net.minecraft.server.v1_12_R1.EntityHuman;
import net.minecraft.server.v1_12_R1.EntityMonster;
import net.minecraft.server.v1_12_R1.EntityVex;
import net.minecraft.server.v1_12_R1.GenericAttributes;
import net.minecraft.server.v1_12_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Vex;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ProbeController extends EntityVex {

	public ProbeController(World world) {
		super(world);
		// Sets the probe's collision box to one block wide and one block high.
		this.setSize(1F, 1F);
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		// Hits deal 25 damage and maximum health is 10, so the probe is dangerous but fragile. It
		// notices targets within 40 blocks.
		this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(25D);
		this.getAttributeInstance(GenericAttributes.maxHealth).setValue(10D);
		this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(40D);
		this.getAttributeInstance(GenericAttributes.c).setValue(0.25D);
		this.getAttributeInstance(GenericAttributes.h).setValue(10D);
		this.setCustomName("Destroyer Probe");
		this.setCustomNameVisible(false);
	}
	
	// Adds look-at goals on top of the vex defaults
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
    protected void r() {
        super.r();
        // The probe watches players, monsters and other creatures within 20 blocks. Players take
        // the smallest number, 0, and the other two share 2.
        this.goalSelector.a(0, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 20F));
        this.goalSelector.a(2, new PathfinderGoalLookAtPlayer(this, EntityMonster.class, 20F));
        this.goalSelector.a(2, new PathfinderGoalLookAtPlayer(this, EntityCreature.class, 20F));
    }
	
	/**
	 * The receiver is not spawned, and it carries no state that is passed on. Every probe spawned
	 * here gets the same settings.
	 */
	public Vex spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		ProbeController ent = new ProbeController(world);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		CraftLivingEntity cEnt = (CraftLivingEntity) ent.getBukkitEntity();
		cEnt.setSilent(true);
		// The invisibility lasts `Integer.MAX_VALUE` ticks with no ambient flag and no particles.
		// Forcing replaces any existing invisibility effect.
		cEnt.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, false, false), true);
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (Vex) ent.getBukkitEntity();
	}

}

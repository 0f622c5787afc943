/*
 * Defines an invisible, fireproof vex that hunts players and other mobs; its maximum health is
 * chosen by the caller. The constructor stores `hp`, `initAttributes` fixes damage, speed and
 * follow range, and the `r` override layers targeting goals over the vex defaults. `spawn` makes a
 * new controller with the same `hp`, gives it that health and lasting invisibility, and keeps it
 * from despawning, then adds it to the world.
 */
package com.peldalio.destroyer.entity;

import net.minecraft.server.v1_12_R1.EntityCreature;
import net.minecraft.server.v1_12_R1.EntityHuman;
import net.minecraft.server.v1_12_R1.EntityMonster;
import net.minecraft.server.v1_12_R1.EntityVex;
import net.minecraft.server.v1_12_R1.GenericAttributes;
import net.minecraft.server.v1_12_R1.PathfinderGoalHurtByTarget;
import net.minecraft.server.v1_12_R1.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Vex;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DestroyerController extends EntityVex {

	/**
	 * Maximum and starting health, read only by `spawn`. It is unboxed there, so it must not be
	 * null.
	 */
	private Double hp;

	public DestroyerController(World world, Double hp) {
		super(world);
		this.fireProof = true;
		// `hp` is assigned after `super(world)` has run. For that reason the health is applied in
		// `spawn` rather than in `initAttributes`.
		this.hp = hp;
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		// Each hit deals 35 damage. The vex moves at speed 1 and notices targets up to 120 blocks
		// away.
		this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(35D);
		this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(1D);
		this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(120D);
		this.getAttributeInstance(GenericAttributes.c).setValue(1D);
		this.setCustomName("The Destroyer");
		this.setCustomNameVisible(false);
	}
	
	// Adds the target selection goals on top of the vex defaults
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
    protected void r() {
        super.r();
        // Retaliation against attackers gets the smallest number, 0. It is passed `EntityVex` in
        // its class array.
        this.targetSelector.a(0, new PathfinderGoalHurtByTarget(this, true, new Class[] {EntityVex.class}));
        // Players come next at 2, ahead of monsters and other creatures, which share 4.
        this.targetSelector.a(2, new PathfinderGoalNearestAttackableTarget(this, EntityHuman.class, true));
        this.targetSelector.a(4, new PathfinderGoalNearestAttackableTarget(this, EntityMonster.class, true));
        this.targetSelector.a(4, new PathfinderGoalNearestAttackableTarget(this, EntityCreature.class, true));
    }
	
	public Vex spawn(Location loc) {
		World world = ((CraftWorld)loc.getWorld()).getHandle();
		// The receiver is not spawned. It only passes its `hp` to a fresh controller.
		DestroyerController ent = new DestroyerController(world, hp);
		ent.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		CraftLivingEntity cEnt = (CraftLivingEntity) ent.getBukkitEntity();
		
		// Without this the boss could despawn when no player is near.
		cEnt.setRemoveWhenFarAway(false);
		cEnt.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(hp);
		cEnt.setHealth(hp);
		
		// The invisibility lasts `Integer.MAX_VALUE` ticks with no ambient flag and no particles.
		// The trailing `true` replaces any invisibility effect already present.
		cEnt.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, false, false), true);
		world.addEntity(ent, SpawnReason.CUSTOM);
		return (Vex) ent.getBukkitEntity();
	}

}

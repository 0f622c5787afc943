/*
 * Tests the laser fired from a DestroyerBody stand: where it starts, which players get a packet
 * that hides it, the red dust trail it draws each tick, the 22 damage it deals and the targets it
 * passes over. fire builds a Laser with speed 4 and damage 22, then returns the first
 * LaserController in the world, so it expects only one to exist.
 */
package com.peldalio.destroyer;

import static org.junit.jupiter.api.Assertions.*;

import com.peldalio.destroyer.controller.Laser;
import com.peldalio.destroyer.controller.Probe;
import com.peldalio.destroyer.entity.DestroyerBody;
import com.peldalio.destroyer.entity.LaserController;
import com.peldalio.destroyer.entity.ProbeController;

import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class LaserTest extends ServerTest {

	private Entity fire(ArmorStand from, LivingEntity at) {
		new Laser(4f, 22f, from, at);
		return handles(LaserController.class).get(0);
	}

	@Test
	void aLaserIsHiddenDrawnInRedAndHurtsWhatItHits() {
		CraftPlayer near = server.join("Alex", at(50.5, 64, 0.5), GameMode.SURVIVAL);
		CraftPlayer far = server.join("Carl", at(150.5, 64, 0.5), GameMode.SURVIVAL);
		ArmorStand body = new DestroyerBody(world.getHandle()).spawn(at(0.5, 70, 0.5));
		LivingEntity zombie = mob(Monster.class, EntityType.ZOMBIE, at(0.5, 64, 20.5), 100);
		Entity laser = fire(body, zombie);
		// The laser starts 0.4375 below the shooter's eye.
		assertEquals(body.getEyeLocation().getY() - 0.4375, laser.getLocation().getY());
		// The player 50 blocks away gets a destroy packet for it; the one 150 blocks away gets no
		// packets.
		assertArrayEquals(new int[] {laser.getEntityId()}, ((PacketPlayOutEntityDestroy) near.getHandle().playerConnection.packets.get(0)).a);
		assertTrue(far.getHandle().playerConnection.packets.isEmpty());

		tick(1);
		Vector velocity = laser.getVelocity();
		assertEquals(4, velocity.length(), 1e-9);
		// 8 dust particles per tick: 4 blocks of travel drawn in half-block steps.
		assertEquals(8, world.particles.size());
		for (int i = 0; i < 8; i++) {
			Object[] dust = world.particles.get(i);
			// Each is redstone dust with count 0 and offsets 1, 0, 0, which gives red dust.
			assertArrayEquals(new Object[] {Particle.REDSTONE, 0, 1.0, 0.0, 0.0}, new Object[] {dust[0], dust[2], dust[3], dust[4], dust[5]});
			Vector step = ((Location) dust[1]).toVector().subtract(laser.getLocation().toVector());
			// Particle i lies i / 2 blocks from the laser along its velocity: 0, 0.5, and so on up
			// to 3.5.
			assertEquals(i / 2.0, step.length(), 1e-6);
			assertEquals(i / 2.0, (step.getX() * velocity.getX() + step.getY() * velocity.getY() + step.getZ() * velocity.getZ()) / 4, 1e-6);
		}
		tick(5);
		// 100 - 22 = 78.
		assertEquals(78, zombie.getHealth(), 1e-4);
		assertTrue(laser.isDead());
	}

	@Test
	void aLaserSparesArmorStandsAndProbesAndVanishesOnAnyHit() {
		ArmorStand body = new DestroyerBody(world.getHandle()).spawn(at(0.5, 70, 0.5));
		ArmorStand stand = new DestroyerBody(world.getHandle()).spawn(at(0.5, 70, 10.5));
		// A laser aimed at another stand is gone within 4 ticks and leaves the stand at 800
		// health.
		Entity laser = fire(body, stand);
		tick(4);
		assertTrue(laser.isDead());
		assertEquals(800, stand.getHealth());

		new Probe(at(10.5, 70, 0.5), 40.0, Probe.TargetMode.THREAT, false);
		LivingEntity probe = (LivingEntity) handles(ProbeController.class).get(0);
		laser = fire(body, probe);
		tick(4);
		assertTrue(laser.isDead());
		// A probe is spared too and keeps its 10 health.
		assertEquals(10, probe.getHealth());

		// A zombie at y 40 with gravity off stays buried; the laser dies within 10 ticks and never
		// hurts it.
		LivingEntity buried = mob(Monster.class, EntityType.ZOMBIE, at(0.5, 40, 20.5), 100);
		buried.setGravity(false);
		laser = fire(body, buried);
		tick(10);
		assertTrue(laser.isDead());
		assertEquals(100, buried.getHealth());
	}
}

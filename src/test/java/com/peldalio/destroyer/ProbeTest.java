/*
 * Tests the probe, a vex controller that carries an armor-stand model. It picks a target within
 * its range by mode, fires a laser every 20 ticks, and lets the model fall and explode after its
 * vex dies. probe spawns one at (x, 70, 0.5) with range 40 and returns the newest ProbeController.
 * shotsFrom counts the laser sounds played exactly at a probe.
 */
package com.peldalio.destroyer;

import static org.junit.jupiter.api.Assertions.*;

import com.peldalio.destroyer.controller.Probe;
import com.peldalio.destroyer.entity.DestroyerProbe;
import com.peldalio.destroyer.entity.LaserController;
import com.peldalio.destroyer.entity.ProbeController;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Vex;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.jupiter.api.Test;

class ProbeTest extends ServerTest {

	private Vex probe(double x, Probe.TargetMode mode, boolean smallest) {
		new Probe(at(x, 70, 0.5), 40.0, mode, smallest);
		List<Entity> probes = handles(ProbeController.class);
		return (Vex) probes.get(probes.size() - 1);
	}

	private long shotsFrom(Entity probe) {
		// Each shot plays a laser sound at the probe's exact position, so counting those counts
		// its shots.
		return sounds("destroyer.laser").stream().filter(sound -> probe.getLocation().distance((Location) sound[2]) == 0).count();
	}

	@Test
	void aProbeFromTheItemAimsFiresAndFallsWhenItsVexDies() {
		LivingEntity cow = mob(Creature.class, EntityType.COW, at(10.5, 64, 0.5), 100);
		click(join(GameMode.SURVIVAL, "destroyer:destroyer_probe"), Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
		Vex vex = (Vex) handles(ProbeController.class).get(0);
		ArmorStand model = (ArmorStand) handles(DestroyerProbe.class).get(0);
		// Using the item on a block places the vex at (0, 64, 0).
		assertEquals(0, vex.getLocation().distance(at(0, 64, 0)));
		tick(2);
		// The model rides 1.15 blocks below the vex.
		assertEquals(0, model.getLocation().distance(at(0, 64 - 1.15, 0)), 1e-9);
		assertSame(cow, vex.getTarget());

		// The first shot comes on tick 40: none after 39, one after 40.
		tick(37);
		assertEquals(0, shotsFrom(vex));
		tick(1);
		assertEquals(1, shotsFrom(vex));
		Arrow laser = (Arrow) handles(LaserController.class).get(0);
		// The laser's shooter is the vex, and it flies at speed 4.
		assertSame(vex, laser.getShooter());
		assertEquals(4, laser.getVelocity().length(), 1e-9);
		tick(19);
		assertEquals(1, shotsFrom(vex));
		// One laser takes the cow from 100 to 75.
		assertEquals(75, cow.getHealth(), 1e-4);
		tick(1);
		// The second shot comes 20 ticks after the first.
		assertEquals(2, shotsFrom(vex));

		// After the vex is hurt, the model falls for 60 ticks. It is removed on the 61st with one
		// explosion sound and a large explosion particle, and no task is left scheduled.
		vex.damage(10, cow);
		tick(2);
		double height = model.getLocation().getY();
		tick(58);
		assertTrue(model.getLocation().getY() < height);
		assertFalse(model.isDead());
		world.sounds.clear();
		tick(1);
		assertTrue(model.isDead());
		assertTrue(server.getPendingTasks().isEmpty());
		assertEquals(1, sounds(Sound.ENTITY_GENERIC_EXPLODE.name()).size());
		assertEquals(Particle.EXPLOSION_LARGE, world.particles.get(0)[0]);
	}

	@Test
	void probesPickTheirTargetByTheirMode() {
		LivingEntity[] strongNear = new LivingEntity[4], weakFar = new LivingEntity[4];
		for (int area = 0; area < 4; area++) {
			// Four areas 100 blocks apart each hold a 30-health cow 3 blocks out and a 10-health
			// cow 20 blocks out, so each probe sees only its own area.
			strongNear[area] = mob(Creature.class, EntityType.COW, at(area * 100 + 3.5, 64, 0.5), 30);
			weakFar[area] = mob(Creature.class, EntityType.COW, at(area * 100 + 20.5, 64, 0.5), 10);
		}
		// DISTANCE with smallest picks the near cow and without it the far one; HEALTH with
		// smallest picks the weaker cow.
		Vex nearest = probe(0.5, Probe.TargetMode.DISTANCE, true);
		Vex farthest = probe(100.5, Probe.TargetMode.DISTANCE, false);
		Vex weakest = probe(200.5, Probe.TargetMode.HEALTH, true);
		// By threat: players in creative or spectator are skipped, and a probe is not taken for a
		// monster.
		server.join("Alex", at(300.5, 64, 0.5), GameMode.CREATIVE);
		server.join("Carl", at(300.5, 64, 0.5), GameMode.SPECTATOR);
		// Another probe near the players, which a THREAT probe must not pick.
		probe(305.5, Probe.TargetMode.DISTANCE, true);
		LivingEntity zombie = mob(Monster.class, EntityType.ZOMBIE, at(310.5, 64, 0.5), 20);
		Vex threat = probe(300.5, Probe.TargetMode.THREAT, false);
		// Nothing in range: no target, and no shot.
		Vex alone = probe(1000.5, Probe.TargetMode.DISTANCE, true);
		// 41 ticks covers the first shot at tick 40, so a probe with a target has fired exactly
		// once.
		tick(41);
		assertSame(strongNear[0], nearest.getTarget());
		assertSame(weakFar[1], farthest.getTarget());
		assertSame(weakFar[2], weakest.getTarget());
		assertSame(zombie, threat.getTarget());
		assertNull(alone.getTarget());
		assertEquals(0, shotsFrom(alone));
		assertEquals(1, shotsFrom(threat));
	}
}

/*
 * Tests the boss fight from start to finish. A right-click with the Mechanical Worm starts a
 * 400-tick countdown shown on a boss bar, and then an invisible vex controller with 800 health
 * appears along with 82 armor-stand segments. Each test summons through the same click path and
 * moves time forward with tick. It then reads the results from the packets, messages, sounds,
 * damage events and boss bars exposed by ServerTest. The tests cover the charge-and-dive cycle,
 * contact damage, lasers from bodies, target choice, how hits on segments reach the controller,
 * the defeat sequence and the music loop.
 */
package com.peldalio.destroyer;

import static org.junit.jupiter.api.Assertions.*;

import com.chrismin13.additionsapi.items.CustomItemStack;
import com.peldalio.destroyer.controller.Probe;
import com.peldalio.destroyer.entity.DestroyerBody;
import com.peldalio.destroyer.entity.DestroyerController;
import com.peldalio.destroyer.entity.DestroyerHead;
import com.peldalio.destroyer.entity.DestroyerPivot;
import com.peldalio.destroyer.entity.DestroyerTail;
import com.peldalio.destroyer.entity.LaserController;
import com.peldalio.destroyer.entity.ProbeController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_12_R1.EntityItem;
import net.minecraft.server.v1_12_R1.PacketPlayOutAnimation;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.attribute.Attribute;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Vex;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class DestroyerTest extends ServerTest {
	private static final String EGG = "destroyer:destroyer_spawnegg";
	/**
	 * Gap between neighbouring segments, and between the controller and the first segment: 23 / 16
	 * = 1.4375 blocks.
	 */
	private static final double SPACING = 23 / 16.0;

	/**
	 * Compares each axis of actual with direction times speed, within 1e-6; with a unit direction
	 * and speed 1.2, every component must be 1.2 times the direction's.
	 */
	private static void assertVector(Vector direction, double speed, Vector actual) {
		assertEquals(direction.getX() * speed, actual.getX(), 1e-6);
		assertEquals(direction.getY() * speed, actual.getY(), 1e-6);
		assertEquals(direction.getZ() * speed, actual.getZ(), 1e-6);
	}

	/**
	 * Unit vector from one location to another, used as the expected heading of a charge or a
	 * laser.
	 */
	private static Vector towards(Location from, Location to) {
		return to.toVector().subtract(from.toVector()).normalize();
	}

	@Test
	void summonAwakensTheDestroyerBelow() {
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		// Two eggs in hand, so the test can see exactly one used up in survival.
		player.getInventory().getItemInMainHand().setAmount(2);
		click(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);

		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
		// The first packet sent to the player is an arm-swing animation, with the player's entity
		// id and animation 0.
		PacketPlayOutAnimation swing = (PacketPlayOutAnimation) player.getHandle().playerConnection.packets.get(0);
		assertEquals(player.getEntityId(), swing.a);
		assertEquals(0, swing.b);
		// The roar plays exactly at the player's location; index 2 of a recorded sound holds its
		// location.
		assertEquals(0, player.getLocation().distance((Location) sounds("destroyer.roar").get(0)[2]));
		assertTrue(player.getHandle().playerConnection.messages.contains(ChatColor.GREEN + "You feel vibrations from deep below..."));
		BossBar bar = server.bossBars.get(0);
		assertTrue(bar.getPlayers().contains(player));
		// Halfway through the 400-tick wait the bar reads 0.5, so it fills linearly: 200 / 400 =
		// 0.5.
		tick(200);
		assertEquals(0.5, bar.getProgress(), 1e-9);
		// After 399 ticks nothing has spawned yet, so the spawn lands on tick 400 exactly.
		tick(199);
		assertTrue(handles(ProbeController.class).isEmpty() && segments().isEmpty());

		tick(1);
		List<ArmorStand> segments = segments();
		// 82 segments: 1 pivot, 1 head, 79 bodies and 1 tail, counted by their NMS class.
		assertEquals(82, segments.size());
		Map<Class<?>, Integer> kinds = new HashMap<>();
		for (ArmorStand segment : segments)
			kinds.merge(((CraftEntity) segment).getHandle().getClass(), 1, Integer::sum);
		assertEquals(1, (int) kinds.get(DestroyerPivot.class));
		assertEquals(1, (int) kinds.get(DestroyerHead.class));
		assertEquals(79, (int) kinds.get(DestroyerBody.class));
		assertEquals(1, (int) kinds.get(DestroyerTail.class));
		Vex controller = (Vex) handles(DestroyerController.class).get(0);
		assertEquals(800, controller.getHealth());
		assertEquals(800, controller.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
		assertTrue(controller.hasPotionEffect(PotionEffectType.INVISIBILITY));
		Location spawn = controller.getLocation();
		// The controller appears at y 33, within -14 to 15 on both x and z.
		assertEquals(33, spawn.getY());
		assertTrue(spawn.getX() >= -14 && spawn.getX() <= 15 && spawn.getZ() >= -14 && spawn.getZ() <= 15);
		assertTrue(player.getHandle().playerConnection.messages.contains(ChatColor.DARK_PURPLE + "The Destroyer has awoken!"));

		// The fill stops at exactly 1.0, then the bar shows the controller's health.
		tick(1);
		assertEquals(1.0, bar.getProgress());
		assertTrue(logged.isEmpty());
		// From here on progress is health over 800: 400 / 800 = 0.5.
		controller.setHealth(400);
		tick(1);
		assertEquals(0.5, bar.getProgress());
		assertTrue(logged.isEmpty());
	}

	@Test
	void onlyAMainHandRightClickOnABlockWithTheWormSummons() {
		// Each wrong case leaves no boss bar and the egg untouched: a left click, a right click in
		// air, an off-hand click, and a right click while holding another item.
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		click(player, Action.LEFT_CLICK_BLOCK, EquipmentSlot.HAND);
		click(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		click(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.OFF_HAND);
		CraftPlayer other = join(GameMode.SURVIVAL, "destroyer:excalibur");
		click(other, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
		assertTrue(server.bossBars.isEmpty());
		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());

		// In creative the summon works, but the egg is not used up.
		CraftPlayer creative = join(GameMode.CREATIVE, EGG);
		click(creative, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
		assertEquals(1, server.bossBars.size());
		assertEquals(1, creative.getInventory().getItemInMainHand().getAmount());
		// While it is pending, a hit on an armor stand is passed over.
		new DestroyerBody(world.getHandle()).spawn(at(0.5, 70, 0.5)).damage(1, creative);
		// Nothing is logged, so a hit on a stand before any controller exists does no harm.
		assertTrue(logged.isEmpty());
	}

	@Test
	void theControllerChargesArcsTurnsAndChargesAgainWithTheSegmentsInTow() {
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		// summon returns the spawned controller, and its first charge heads straight at the
		// summoner.
		Vex controller = summon(player);
		Vector charge = towards(controller.getLocation(), player.getLocation());
		tick(1);
		// A charge moves 1.2 blocks per tick along that heading.
		assertVector(charge, 1.2, controller.getVelocity());
		tick(1);
		List<ArmorStand> segments = segments();
		// One tick later the chain is laid out, with each link exactly SPACING from the one ahead
		// of it, starting from the controller.
		assertEquals(SPACING, controller.getLocation().distance(segments.get(0).getLocation()), 1e-9);
		for (int i = 1; i < segments.size(); i++)
			assertEquals(SPACING, segments.get(i - 1).getLocation().distance(segments.get(i).getLocation()), 1e-9);

		// The charge keeps the same velocity until the controller rises above y 64, which must
		// take fewer than 30 ticks.
		for (int ticks = 0; controller.getLocation().getY() <= 64; ticks++) {
			assertTrue(ticks < 30);
			assertVector(charge, 1.2, controller.getVelocity());
			tick(1);
		}
		tick(1);
		// Above y 64 it arcs at speed 1, with the vertical component strictly falling each tick,
		// so it turns over and dives.
		for (double climb = 1; controller.getLocation().getY() >= 64; tick(1)) {
			assertEquals(1, controller.getVelocity().length(), 1e-9);
			assertTrue(controller.getVelocity().getY() < climb);
			climb = controller.getVelocity().getY();
		}
		// Back below, it moves slower than 1.1 for more than 60 ticks. The first tick at 1.1 or
		// faster is a new 1.2 charge from where it stood toward the player.
		int ground = 0;
		Location from;
		do {
			from = controller.getLocation();
			tick(1);
			ground++;
		} while (controller.getVelocity().length() < 1.1);
		assertTrue(ground > 60);
		assertVector(towards(from, player.getLocation()), 1.2, controller.getVelocity());
	}

	@Test
	void segmentsInAirHurtLivingThingsNearByLessTheirArmor() {
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		// A zombie with 1000 health beside the player, given 20 armor and 8 toughness, so the
		// damage it takes shows the armor reduction.
		LivingEntity zombie = mob(Monster.class, EntityType.ZOMBIE, player.getLocation(), 1000);
		zombie.getAttribute(Attribute.GENERIC_ARMOR).setBaseValue(20);
		zombie.getAttribute(Attribute.GENERIC_ARMOR_TOUGHNESS).setBaseValue(8);
		// A probe nearby, so the test can check that segments never hurt it.
		new Probe(player.getLocation(), 40.0, Probe.TargetMode.THREAT, false);
		Entity probe = handles(ProbeController.class).get(0);
		Vex controller = summon(player);
		List<ArmorStand> segments = segments();
		boolean zombieHurt = false;
		for (int i = 0; i < 40; i++) {
			damages.clear();
			tick(1);
			for (EntityDamageByEntityEvent event : damages) {
				// Only damage dealt by a segment is checked here.
				if (!segments.contains(event.getDamager())) continue;
				Entity victim = event.getEntity();
				// Segments never hit armor stands, the controller or the probe.
				assertFalse(victim instanceof ArmorStand || victim == controller || victim == probe);
				Location at = event.getDamager().getLocation();
				// The hitting segment must stand in an air block and within 2 blocks of its victim
				// on every axis.
				assertEquals(Material.AIR, at.getBlock().getType());
				assertTrue(Math.abs(at.getX() - victim.getLocation().getX()) <= 2 && Math.abs(at.getY() - victim.getLocation().getY()) <= 2
						&& Math.abs(at.getZ() - victim.getLocation().getZ()) <= 2);
				if (victim == zombie) {
					// With this armor, each hit on the zombie is 13.0625.
					assertEquals(13.0625, event.getDamage(), 1e-9);
					zombieHurt = true;
				}
			}
		}
		assertTrue(zombieHurt);
	}

	@Test
	void bodiesInAirThatWearTheBodyFireLasersAtTheTarget() {
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		summon(player);
		List<ArmorStand> segments = segments();
		// Even indices 2 to 80 wear the empty hull, which leaves the bodies at odd indices 3 to 79
		// wearing the full body.
		for (int i = 2; i < 81; i += 2)
			segments.get(i).setHelmet(new CustomItemStack("destroyer:destroyer_body_empty").getItemStack());
		Map<Entity, Integer> lastShot = new HashMap<>();
		List<Entity> seen = new ArrayList<>();
		LivingEntity cow = null;
		for (int tick = 1; tick <= 200; tick++) {
			world.sounds.clear();
			tick(1);
			// Each new laser is checked once, on the tick it first appears.
			for (Entity laser : handles(LaserController.class)) {
				if (seen.contains(laser)) continue;
				seen.add(laser);
				if (cow == null) {
					// A mob put in the way of the first laser takes 22.
					laser.teleport(at(1000, 100, 1000));
					Vector way = laser.getVelocity();
					// The cow is placed half a tick's travel ahead of the moved laser, so it lies
					// in the laser's path.
					cow = mob(Creature.class, EntityType.COW, at(1000 + way.getX() / 2, 99.1 + way.getY() / 2, 1000 + way.getZ() / 2), 100);
					cow.setGravity(false);
				}
				ArmorStand body = (ArmorStand) ((Arrow) laser).getShooter();
				assertTrue(((CraftEntity) body).getHandle() instanceof DestroyerBody);
				// The shooter still wears the full body helmet, not the hull.
				assertEquals("destroyer:destroyer_body", idOf(body.getHelmet()));
				assertEquals(Material.AIR, body.getLocation().getBlock().getType());
				// Lasers leave from 0.4375 below the body's eye and head for the player's eye at
				// speed 4.
				assertVector(towards(body.getEyeLocation().add(new Vector(0, -0.4375, 0)), player.getEyeLocation()), 4, laser.getVelocity());
				// A laser sound plays at the shooter's exact location.
				assertTrue(sounds("destroyer.laser").stream().anyMatch(sound -> body.getLocation().distance((Location) sound[2]) == 0));
				Integer last = lastShot.put(body, tick);
				// The same body fires again only after more than 35 ticks.
				assertTrue(last == null || tick - last > 35);
			}
		}
		assertTrue(seen.size() > 10);
		// The cow hit by the first laser has 100 - 22 = 78 left.
		assertEquals(78, cow.getHealth(), 1e-4);
	}

	@Test
	void theSummonerStaysTheTargetThenTheControllerPicksByThreat() {
		// Alex, a second survival player at the origin, becomes the target once the summoner is
		// gone.
		CraftPlayer other = server.join("Alex", at(0.5, 64, 0.5), GameMode.SURVIVAL);
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		Vex controller = summon(player);
		Location near = at(8.5, 64, 8.5);
		// A creative player, a cow, a probe and a zombie gather at one spot, and none of them
		// takes over while the summoner is present.
		server.join("Carl", near, GameMode.CREATIVE);
		LivingEntity cow = mob(Creature.class, EntityType.COW, near, 10);
		new Probe(near, 40.0, Probe.TargetMode.HEALTH, false);
		LivingEntity zombie = mob(Monster.class, EntityType.ZOMBIE, near, 10);
		tick(1);
		assertSame(player, controller.getTarget());

		// Each removal moves the target down the order within 2 ticks: the other survival player,
		// then the monster, then the cow. The creative player and the probe are passed over.
		player.remove();
		tick(2);
		assertSame(other, controller.getTarget());
		other.remove();
		tick(2);
		assertSame(zombie, controller.getTarget());
		zombie.remove();
		tick(2);
		assertSame(cow, controller.getTarget());

		// A retarget starts a new charge at the controller's target.
		Location from = controller.getLocation();
		server.callEvent(new EntityTargetEvent(controller));
		tick(1);
		assertVector(towards(from, cow.getLocation()), 1.2, controller.getVelocity());
	}

	@Test
	void hitsOnSegmentsHurtTheControllerLessTheSegmentsArmor() {
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		Vex controller = summon(player);
		List<ArmorStand> segments = segments();
		// Index 1 is the head, 2 a body and 81 the tail.
		ArmorStand head = segments.get(1), body = segments.get(2), tail = segments.get(81);
		// A head hit passes through in full: a hit of 10 takes the controller from 800 to 790,
		// with the hurt sound at the head.
		head.damage(10, player);
		assertEquals(790, controller.getHealth(), 1e-4);
		assertEquals(0, head.getLocation().distance((Location) sounds("destroyer.hurt").get(0)[2]));
		tick(1);
		// After a tick the bar reads 790 / 800.
		assertEquals(790 / 800.0, server.bossBars.get(0).getProgress(), 1e-6);
		body.damage(10, player);
		// A body hit of 10 costs the controller only 6 (790 to 784).
		assertEquals(784, controller.getHealth(), 1e-4);

		Arrow arrow = player.launchProjectile(Arrow.class, new Vector(0, 1, 0));
		damages.clear();
		// A tail hit of 10 costs 5. The arrow is removed, and the controller's damage event names
		// the arrow's shooter rather than the arrow.
		tail.damage(10, arrow);
		assertEquals(779, controller.getHealth(), 1e-4);
		assertTrue(arrow.isDead());
		assertSame(controller, damages.get(0).getEntity());
		assertSame(player, damages.get(0).getDamager());

		// One body hit in three sends out a probe and leaves an empty hull.
		for (int i = 0; i < 40; i++)
			body.damage(0.01, player);
		assertEquals(1, handles(ProbeController.class).size());
		// After its probe the body wears the empty hull, and its remaining hits in those 40 send
		// no more probes.
		assertEquals("destroyer:destroyer_body_empty", idOf(body.getHelmet()));
		for (int i = 3; i < 81; i++)
			segments.get(i).damage(0.01, player);
		int probes = handles(ProbeController.class).size();
		// One small hit on each of segments 3 to 80 must give more than 10 and fewer than 50
		// probes in all.
		assertTrue(probes > 10 && probes < 50);
	}

	@Test
	void aLethalHitDefeatsTheDestroyerOnce() {
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		Vex controller = summon(player);
		List<ArmorStand> segments = segments();
		tick(5);
		segments.get(1).damage(1000, player);
		// A second lethal hit on the already defeated worm must not announce the defeat again.
		segments.get(1).damage(1000, player);
		assertTrue(controller.isDead());
		String defeated = ChatColor.DARK_PURPLE + "The Destroyer has been defeated!";
		assertEquals(1, player.getHandle().playerConnection.messages.stream().filter(defeated::equals).count());
		tick(1);
		// The bar drops to 0 once the controller is dead.
		assertEquals(0, server.bossBars.get(0).getProgress());

		world.sounds.clear();
		tick(198);
		// Over the next 198 ticks an explosion sounds every other tick, 99 in all, and nothing
		// drops yet.
		assertEquals(99, sounds(Sound.ENTITY_GENERIC_EXPLODE.name()).size());
		assertTrue(handles(EntityItem.class).isEmpty());
		// The drops appear on the following tick, at the height of the highest segment.
		double top = segments.stream().mapToDouble(segment -> segment.getLocation().getY()).max().getAsDouble();
		tick(1);
		List<Entity> drops = handles(EntityItem.class);
		List<String> weapons = new ArrayList<>();
		for (Entity drop : drops) {
			assertEquals(top, drop.getLocation().getY());
			weapons.add(idOf(((Item) drop).getItemStack()));
		}
		// Besides the mask, exactly one of the three weapons drops.
		weapons.remove("destroyer:destroyer_mask");
		assertEquals(1, weapons.size());
		assertTrue(Arrays.asList("destroyer:excalibur", "destroyer:gungnir", "destroyer:hollowed_repeater").contains(weapons.get(0)));
		Location falling = segments.get(40).getLocation();
		tick(99);
		// The segments keep falling for 99 more ticks and are all removed on the 100th.
		assertTrue(segments.get(40).getLocation().getY() < falling.getY());
		assertFalse(segments.stream().anyMatch(Entity::isDead));
		tick(1);
		assertTrue(segments.stream().allMatch(Entity::isDead));
		tick(41);
		// 41 ticks later the bar has no players left.
		assertTrue(server.bossBars.get(0).getPlayers().isEmpty());
	}

	@Test
	void theMusicPlaysEvery2220TicksWhileTheControllerLives() {
		CraftPlayer player = join(GameMode.SURVIVAL, EGG);
		click(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
		player.teleport(at(0.5, -1000, 0.5));
		tick(401);
		Vex controller = (Vex) handles(DestroyerController.class).get(0);
		// The music has played once by tick 401, in the MUSIC sound category.
		assertEquals(1, sounds("destroyer.bgm").size());
		assertEquals(SoundCategory.MUSIC, sounds("destroyer.bgm").get(0)[1]);
		tick(2219);
		// It does not repeat after 2219 more ticks; it plays again on tick 2220.
		assertEquals(1, sounds("destroyer.bgm").size());
		tick(1);
		assertEquals(2, sounds("destroyer.bgm").size());
		segments().get(1).damage(1000, player);
		// After a lethal hit, a full 2220 ticks pass with no new play.
		tick(2220);
		assertEquals(2, sounds("destroyer.bgm").size());
		assertTrue(controller.isDead());
	}
}

/*
 * Checks the pivot geometry and the reading of attack damage from lore on a world built directly,
 * with no server ticking.
 */
package com.peldalio.destroyer;

import static org.junit.jupiter.api.Assertions.*;

import com.peldalio.destroyer.entity.DestroyerPivot;
import com.peldalio.destroyer.util.GetAttackDamage;
import com.peldalio.destroyer.util.Pivot;

import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class RulesTest {

	@Test
	void pivotGeometry() {
		// Zero pitch and zero yaw give a unit vector pointing straight down.
		Vector down = Pivot.getDirection(0.0, 0.0);
		assertEquals(0, down.getX(), 1e-9);
		assertEquals(-1, down.getY(), 1e-9);
		assertEquals(0, down.getZ(), 1e-9);
		// The difference wraps round a full turn, so 350° to 10° is 20° and not 340°.
		assertEquals(20, Pivot.angleDiff(Math.toRadians(350), Math.toRadians(10)), 1e-9);

		CraftWorld world = new CraftWorld();
		ArmorStand pivot = new DestroyerPivot(world.getHandle()).spawn(new Location(world, 0, 70, 0));
		ArmorStand limb = new DestroyerPivot(world.getHandle()).spawn(new Location(world, 2, 70, 0));
		// The limb sits 2 blocks along x from the pivot at the same height; with 180 on every axis
		// nothing is capped, and the test expects 90° for both X and Y.
		EulerAngle free = Pivot.pointAt(pivot, limb, new EulerAngle(180, 180, 180));
		assertEquals(90, Math.toDegrees(free.getX()), 1e-9);
		assertEquals(90, Math.toDegrees(free.getY()), 1e-9);
		// The same 90° angles are expected to be capped at 60 and 45, with Z forced to 0; the
		// limits go in as degrees and come back in radians.
		EulerAngle clamped = Pivot.pointAt(pivot, limb, new EulerAngle(60, 45, 0));
		assertEquals(60, Math.toDegrees(clamped.getX()), 1e-9);
		assertEquals(45, Math.toDegrees(clamped.getY()), 1e-9);
		assertEquals(0, clamped.getZ(), 1e-9);

		ArmorStand same = new DestroyerPivot(world.getHandle()).spawn(new Location(world, 0, 70, 0));
		// A segment already on the pivot's spot has no direction to follow, and the test expects
		// it left there rather than moved 23 blocks away.
		Pivot.connectSegment(pivot, same, 23f, new EulerAngle(60, 60, 0));
		assertEquals(0, same.getLocation().distance(pivot.getLocation()));
	}

	@Test
	void attackDamageIsReadFromTheColouredLoreLine() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Collections.singletonList("\u00a79 7.5 Attack Damage"));
		item.setItemMeta(meta);
		assertEquals(7.5f, GetAttackDamage.getDamage(item));
		meta.setLore(Collections.singletonList("\u00a77Sharp"));
		item.setItemMeta(meta);
		// Lore with no number falls back to a damage of 1.
		assertEquals(1f, GetAttackDamage.getDamage(item));
	}
}

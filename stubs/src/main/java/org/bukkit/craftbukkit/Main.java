// Stand-in for the Minecraft server: its start class.
package org.bukkit.craftbukkit;

import com.chrismin13.additionsapi.items.CustomItemStack;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Vex;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Runs one short session: the plug-ins on the classpath are enabled, a survival player summons
 * the Destroyer with a Mechanical Worm, strikes its segments until it is defeated, and the death
 * plays out. Prints what the player would see.
 */
public class Main {
	/**
	 * Unlike CraftBukkit's start class, which parses command-line options and starts a real
	 * server, this ignores its arguments and scripts the session on a CraftServer.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		server.enablePlugins();
		server.tick();
		CraftWorld world = server.world;
		CraftPlayer player = server.join("Steve", new Location(world, 0.5, 64, 0.5), GameMode.SURVIVAL);
		player.getInventory().setItemInMainHand(new CustomItemStack("destroyer:destroyer_spawnegg").getItemStack());
		System.out.println("Steve right-clicks the ground with the Mechanical Worm.");
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getInventory().getItemInMainHand(),
				new Location(world, 0, 63, 0).getBlock(), EquipmentSlot.HAND));
		Vex controller = null;
		for (int tick = 1; controller == null; tick++) {
			server.tick();
			if (tick % 100 == 0) System.out.printf("Boss bar after %d ticks: %.2f%n", tick, server.bossBars.get(0).getProgress());
			for (Entity entity : world.getEntities())
				if (entity instanceof Vex) controller = (Vex) entity;
		}
		List<ArmorStand> segments = new ArrayList<>();
		for (Entity entity : world.getEntities())
			if (entity instanceof ArmorStand) segments.add((ArmorStand) entity);
		System.out.println("Segments: " + segments.size() + ", the controller has " + controller.getHealth() + " health.");
		for (int strike = 0; !controller.isDead(); strike++) {
			segments.get(strike % segments.size()).damage(120, player);
			server.tick();
			System.out.printf("Strike %d: the controller has %.1f health, the boss bar shows %.2f%n", strike + 1, controller.getHealth(),
					server.bossBars.get(0).getProgress());
		}
		server.tick(300);
		for (Entity entity : world.getEntities())
			if (entity instanceof Item) System.out.println("Dropped: " + ((Item) entity).getItemStack().getItemMeta().getDisplayName());
		System.out.println("Segments left: " + segments.stream().filter(segment -> !segment.isDead()).count());
		server.shutdown();
	}
}

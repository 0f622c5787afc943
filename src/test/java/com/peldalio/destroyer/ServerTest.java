/*
 * Gives each test a fresh server with the plug-ins enabled, and captures what the test prints,
 * logs and deals in damage; after the test the console and logger are put back. Tests drive the
 * server by joining a player with a custom item, firing click events at the block under the spawn
 * point and ticking. Entities are then told apart by their server-side handle's class, which is
 * how the plug-in's own entities are found among ordinary ones.
 */
package com.peldalio.destroyer;

import com.chrismin13.additionsapi.items.CustomItemStack;
import com.peldalio.destroyer.entity.DestroyerController;
import com.peldalio.destroyer.entity.DestroyerProbe;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vex;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the plug-ins on the classpath, as a server does, for each test;
 * the console's output and the warnings logged are kept.
 */
public abstract class ServerTest {
	protected CraftServer server;
	protected CraftWorld world;
	/**
	 * Holds everything written to System.out during the test, as UTF-8.
	 */
	protected final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * Holds the records the Bukkit logger publishes while the test runs.
	 */
	protected final List<LogRecord> logged = new ArrayList<>();
	/**
	 * Every damage event, as the plug-in's handlers leave it.
	 */
	protected final List<EntityDamageByEntityEvent> damages = new ArrayList<>();
	/**
	 * The real System.out, captured when the instance is built, so stop can put it back.
	 */
	private final PrintStream out = System.out;
	private final Handler handler = new Handler() {
		@Override
		public void publish(LogRecord record) { logged.add(record); }

		@Override
		public void flush() {}

		@Override
		public void close() {}
	};

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(console, true, "UTF-8"));
		// The handler is added to the shared Bukkit logger, so stop must remove it or later tests
		// would also fill this instance's list.
		Bukkit.getLogger().addHandler(handler);
		server = new CraftServer();
		server.enablePlugins();
		// One tick before any test code lets the task that AdditionsAPI schedules in onEnable
		// register the custom items; without it, join's CustomItemStack would throw for any id.
		server.tick();
		world = server.world;
		server.registerEvents(new Listener() {
			@EventHandler
			public void record(EntityDamageByEntityEvent event) { damages.add(event); }
		}, JavaPlugin.getPlugin(Main.class));
	}

	@AfterEach
	void stop() {
		Bukkit.getLogger().removeHandler(handler);
		System.setOut(out);
	}

	/**
	 * Ticks, keeping only the last tick's particles.
	 */
	protected void tick(int count) {
		// With a count of 0 nothing is cleared, so particles from earlier ticks stay in the list.
		for (int i = 0; i < count; i++) {
			world.particles.clear();
			server.tick();
		}
	}

	protected Location at(double x, double y, double z) { return new Location(world, x, y, z); }

	protected CraftPlayer join(GameMode mode, String item) {
		// Every player joins as Steve at (0.5, 64, 0.5), the middle of the top of the block at (0,
		// 63, 0) that click uses.
		CraftPlayer player = server.join("Steve", at(0.5, 64, 0.5), mode);
		// A null item leaves the hand as it is; an id that is not registered makes CustomItemStack
		// throw IllegalArgumentException.
		if (item != null) player.getInventory().setItemInMainHand(new CustomItemStack(item).getItemStack());
		return player;
	}

	/**
	 * Clicks the block under the player, or the air, with the item in the main hand.
	 */
	protected void click(Player player, Action action, EquipmentSlot hand) {
		// Only the two block actions carry a block, always the one at (0, 63, 0); the air actions
		// pass null.
		boolean block = action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_BLOCK;
		server.callEvent(new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand(), block ? at(0, 63, 0).getBlock() : null, hand));
	}

	protected <T extends LivingEntity> T mob(Class<T> type, org.bukkit.entity.EntityType kind, Location location, double health) {
		// type.cast throws ClassCastException where the spawned kind is not of that type.
		T mob = type.cast(world.spawnEntity(location, kind));
		// The maximum is raised before the health is set, so the new health never exceeds it.
		mob.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(health);
		mob.setHealth(health);
		return mob;
	}

	/**
	 * The summoner right-clicks with a Mechanical Worm and waits until the Destroyer has awoken; it
	 * is given health enough to last the fight.
	 */
	protected Vex summon(Player player) {
		// A million health points keep the summoner alive however long the test ticks.
		player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(1e6);
		player.setHealth(1e6);
		click(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
		// A fixed 400 ticks are waited; where no controller exists by then, get(0) throws
		// IndexOutOfBoundsException.
		tick(400);
		return (Vex) handles(DestroyerController.class).get(0);
	}

	/**
	 * Matches the handle rather than the Bukkit entity, since a plug-in's own entity class shows
	 * up under an ordinary Bukkit type.
	 */
	protected List<Entity> handles(Class<?> type) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : world.getEntities())
			if (type.isInstance(((CraftEntity) entity).getHandle())) found.add(entity);
		return found;
	}

	/**
	 * The Destroyer's segments, in their order: pivot, head, bodies, tail.
	 */
	protected List<ArmorStand> segments() {
		List<ArmorStand> segments = new ArrayList<>();
		for (Entity entity : world.getEntities())
			if (entity instanceof ArmorStand && !(((CraftEntity) entity).getHandle() instanceof DestroyerProbe)) segments.add((ArmorStand) entity);
		return segments;
	}

	protected static String idOf(ItemStack item) {
		CustomItemStack custom = new CustomItemStack(item);
		// A plain stack, not one of the registered custom items, gives null.
		return custom.getCustomItem() == null ? null : custom.getCustomItem().getIdName();
	}

	protected List<Object[]> sounds(String name) {
		List<Object[]> found = new ArrayList<>();
		for (Object[] sound : world.sounds)
			if (sound[0].equals(name)) found.add(sound);
		return found;
	}
}

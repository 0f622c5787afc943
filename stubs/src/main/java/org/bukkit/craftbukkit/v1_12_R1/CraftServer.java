// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.boss.CraftBossBar;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * One flat world. The server is also its own plug-in manager, scheduler and console. Each tick()
 * first moves the entities, then runs the tasks that are due, in the order they were scheduled.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
	public final CraftWorld world = new CraftWorld();
	public final List<CraftBossBar> bossBars = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final List<Recipe> recipes = new ArrayList<>();
	private int ticks;

	public CraftServer() { Bukkit.setServer(this); }

	/**
	 * Enables each plug-in whose plugin.yml is on the classpath, those it depends on first.
	 */
	public void enablePlugins() throws IOException, ReflectiveOperationException {
		Map<String, Map<String, String>> descriptions = new HashMap<>();
		List<String> names = new ArrayList<>();
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			Map<String, String> description = new HashMap<>();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
				// Reads each line as a flat key: value pair instead of parsing YAML as Bukkit
				// does, so nested keys and multi-line lists are not understood.
				for (String line; (line = reader.readLine()) != null;)
					if (line.contains(":")) description.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
			}
			description.put("root", url.toString().substring(0, url.toString().length() - "plugin.yml".length()));
			descriptions.put(description.get("name"), description);
			names.add(description.get("name"));
		}
		for (String name : names)
			enable(name, descriptions);
	}

	private void enable(String name, Map<String, Map<String, String>> descriptions) throws ReflectiveOperationException {
		for (Plugin plugin : plugins)
			if (plugin.getName().equals(name)) return;
		Map<String, String> description = descriptions.get(name);
		// Throws and stops the whole start, while Bukkit logs an unknown dependency and skips only
		// that plug-in.
		if (description == null) throw new IllegalStateException("Unknown dependency " + name);
		for (String dependency : description.getOrDefault("depend", "").replaceAll("[\\[\\] ]", "").split(","))
			if (!dependency.isEmpty()) enable(dependency, descriptions);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.init(name, description.get("root"));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void shutdown() {
		for (int i = plugins.size() - 1; i >= 0; i--)
			plugins.get(i).onDisable();
	}

	public CraftPlayer join(String name, Location location, GameMode gameMode) {
		EntityPlayer player = new EntityPlayer(world.getHandle(), name, gameMode);
		player.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		world.getHandle().addEntity(player, null);
		return (CraftPlayer) player.getBukkitEntity();
	}

	public void tick() {
		ticks++;
		// Entities move before tasks run here; CraftBukkit's server runs its scheduler first in
		// each tick.
		world.getHandle().tickEntities();
		for (Task task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.next <= ticks) {
				try {
					task.runnable.run();
				} catch (Throwable e) {
					Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", e);
				}
				// A period of 0 runs once here, while CraftBukkit's scheduler repeats such a task
				// every tick.
				task.next = task.period > 0 ? ticks + task.period : Long.MAX_VALUE;
			}
			if (task.cancelled || task.next == Long.MAX_VALUE) tasks.remove(task);
		}
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++)
			tick();
	}

	@Override
	public ConsoleCommandSender getConsoleSender() { return this; }

	@Override
	public void sendMessage(String message) { System.out.println(message); }

	@Override
	public PluginManager getPluginManager() { return this; }

	@Override
	public BukkitScheduler getScheduler() { return this; }

	@Override
	public int broadcastMessage(String message) {
		sendMessage(message);
		int count = 0;
		for (Entity entity : world.getEntities())
			if (entity instanceof Player) {
				((Player) entity).sendMessage(message);
				count++;
			}
		return count;
	}

	@Override
	public CraftBossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		// Title, colour, style and flags are dropped; the bar keeps only progress and players.
		CraftBossBar bar = new CraftBossBar();
		bossBars.add(bar);
		return bar;
	}

	@Override
	public boolean addRecipe(Recipe recipe) { return recipes.add(recipe); }

	@Override
	public List<Recipe> getRecipesFor(ItemStack result) {
		List<Recipe> found = new ArrayList<>();
		for (Recipe recipe : recipes)
			if (recipe.getResult().getType() == result.getType()) found.add(recipe);
		return found;
	}

	@Override
	public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new Object[] {listener, method, plugin});
			}
	}

	/**
	 * Calls the handlers in the order they were registered; one that throws is logged.
	 */
	@Override
	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			// Priority and ignoreCancelled are never read, unlike Bukkit, which orders handlers by
			// priority and can skip cancelled events.
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (ReflectiveOperationException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) handler[2]).getName(),
						e instanceof InvocationTargetException ? e.getCause() : e);
			}
		}
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
		return ((Task) runTaskTimer(plugin, runnable, delay, 0)).id;
	}

	/**
	 * The task first runs on tick now + delay, or on the next tick for a delay of 0.
	 */
	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(plugin, runnable, ticks + Math.max(delay, 0), period);
		tasks.add(task);
		return task;
	}

	@Override
	public List<BukkitTask> getPendingTasks() {
		List<BukkitTask> pending = new ArrayList<>();
		for (Task task : tasks)
			if (!task.cancelled) pending.add(task);
		return pending;
	}

	private static class Task implements BukkitTask {
		private static int count;
		final int id = ++count;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(Plugin plugin, Runnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		@Override
		public void cancel() { cancelled = true; }
	}
}

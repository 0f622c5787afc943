// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

/**
 * A flat world: stone below GROUND, air from there up.
 */
public class World {
	public static final int GROUND = 64;
	public final boolean isClientSide = false;
	public final List<Entity> entities = new ArrayList<>();
	private final CraftWorld world;

	public World(CraftWorld world) { this.world = world; }

	public CraftWorld getWorld() { return world; }

	/**
	 * Fires no spawn event, unlike CraftBukkit, where a cancelled one refuses the spawn.
	 */
	public boolean addEntity(Entity entity, SpawnReason reason) {
		entity.world = this;
		return entities.contains(entity) || entities.add(entity);
	}

	public void tickEntities() {
		for (Entity entity : new ArrayList<>(entities))
			if (!entity.dead) entity.tick();
	}
}

// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class RegistryMaterials<K, V> {
	private final Map<K, V> byKey = new HashMap<>();
	private final Map<V, Integer> ids = new HashMap<>();

	public void a(int id, K key, V value) {
		byKey.put(key, value);
		ids.put(value, id);
	}

	public V get(K key) { return byKey.get(key); }

	public int a(V value) { return ids.getOrDefault(value, -1); }
}

package com.peldalio.destroyer.util;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityTypes;
import net.minecraft.server.v1_12_R1.MinecraftKey;

/**
 * Registers custom entity classes with the server under their own names.
 */
public class NMSUtils {
	
	public static void registerEntity(String name, Type type, Class<? extends Entity> customClass) {
		// The custom class shares the vanilla type's numeric id, so clients see that type.
		EntityTypes.b.a(type.getId(), new MinecraftKey(name), customClass);
	}
	
	/**
	 * The vanilla entity types the custom classes are built on, with their 1.12 ids.
	 */
	public enum Type {
		VEX(35),
		ARMOR_STAND(30);
		
		private final int id;
		
		Type(int id) {
			this.id = id;
		}
		
		public int getId() {
			return id;
		}
	}
}

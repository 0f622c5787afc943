// Stand-in for the Minecraft server.
package org.bukkit.inventory;

public enum EquipmentSlot { HAND, OFF_HAND }

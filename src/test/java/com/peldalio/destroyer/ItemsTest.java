/*
 * Tests what each custom item does when used: wearing the mask, shooting the Hollowed Repeater,
 * Gungnir's left-click strike that spawns a Range projectile, and how an anvil treats custom
 * names. Each test joins a player holding the item, clicks and ticks. It then reads the inventory,
 * the spawned entities and the packets sent to that player.
 */
package com.peldalio.destroyer;

import static org.junit.jupiter.api.Assertions.*;

import com.chrismin13.additionsapi.items.CustomItemStack;
import com.peldalio.destroyer.entity.Range;

import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_12_R1.EntityArrow;
import net.minecraft.server.v1_12_R1.PacketPlayOutAnimation;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class ItemsTest extends ServerTest {
	private static final String REPEATER = "destroyer:hollowed_repeater";

	/**
	 * Durability is shown as text in the last lore line.
	 */
	private static String durability(ItemStack item) {
		List<String> lore = item.getItemMeta().getLore();
		return lore.get(lore.size() - 1);
	}

	@Test
	void rightClickingWithTheMaskWearsIt() {
		CraftPlayer player = join(GameMode.SURVIVAL, "destroyer:destroyer_mask");
		player.getInventory().setHelmet(new ItemStack(Material.STONE));
		// A left click and an off-hand right click both leave the stone helmet on.
		click(player, Action.LEFT_CLICK_AIR, EquipmentSlot.HAND);
		click(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.OFF_HAND);
		assertEquals(Material.STONE, player.getInventory().getHelmet().getType());
		click(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		assertEquals("destroyer:destroyer_mask", idOf(player.getInventory().getHelmet()));
		// The mask is used up, and the helmet it replaces takes its place in the hand.
		assertEquals(Material.STONE, player.getInventory().getItemInMainHand().getType());
	}

	@Test
	void theRepeaterShootsArrowsThatDealItsAttackDamage() {
		CraftPlayer player = join(GameMode.SURVIVAL, REPEATER);
		// Two arrows in slot 1, so the test can see exactly one used.
		player.getInventory().setItem(1, new ItemStack(Material.ARROW, 2));
		LivingEntity zombie = mob(Monster.class, EntityType.ZOMBIE, at(0.5, 64, 6.5), 100);
		click(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		Arrow arrow = (Arrow) handles(EntityArrow.class).get(0);
		assertSame(player, arrow.getShooter());
		assertEquals(Arrow.PickupStatus.ALLOWED, arrow.getPickupStatus());
		// The arrow starts at the player's eye and moves 4 blocks per tick along z.
		assertEquals(4, arrow.getVelocity().getZ(), 1e-9);
		assertEquals(0, arrow.getLocation().distance(player.getEyeLocation()));
		assertEquals(1, player.getInventory().getItem(1).getAmount());
		// One shot costs one point of the 4500 durability.
		assertTrue(durability(player.getInventory().getItemInMainHand()).endsWith(" 4499 / 4500"));
		assertTrue(player.getHandle().playerConnection.packets.get(0) instanceof PacketPlayOutAnimation);
		tick(2);
		assertTrue(arrow.isDead());
		// 100 - 78.5 = 21.5, the repeater's attack damage, so the arrow carries the weapon's
		// damage.
		assertEquals(78.5, zombie.getHealth(), 1e-4);
		zombie.damage(10, player);
		assertEquals(77.5, zombie.getHealth(), 1e-4);
	}

	@Test
	void theRepeaterNeedsArrowsOutsideCreativeAndSparesThemWithInfinity() {
		// Without arrows, a survival shot spawns nothing.
		click(join(GameMode.SURVIVAL, REPEATER), Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		assertTrue(handles(EntityArrow.class).isEmpty());

		click(join(GameMode.CREATIVE, REPEATER), Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
		// Arrows shot in creative can be picked up only in creative.
		assertEquals(Arrow.PickupStatus.CREATIVE_ONLY, ((Arrow) handles(EntityArrow.class).get(0)).getPickupStatus());

		CraftPlayer infinite = join(GameMode.SURVIVAL, REPEATER);
		infinite.getInventory().getItemInMainHand().addEnchantment(Enchantment.ARROW_INFINITE, 1);
		infinite.getInventory().setItem(1, new ItemStack(Material.ARROW, 2));
		click(infinite, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		assertEquals(Arrow.PickupStatus.CREATIVE_ONLY, ((Arrow) handles(EntityArrow.class).get(1)).getPickupStatus());
		// With Infinity the stack stays at 2, and the arrow can be picked up only in creative.
		assertEquals(2, infinite.getInventory().getItem(1).getAmount());
	}

	@Test
	void gungnirsLeftClickStrikesWhatIsInFrontOfThePlayer() {
		CraftPlayer player = join(GameMode.SURVIVAL, "destroyer:gungnir");
		LivingEntity zombie = mob(Monster.class, EntityType.ZOMBIE, at(0.5, 64, 5.5), 100);
		click(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		// A right click with Gungnir spawns nothing.
		assertTrue(handles(Range.class).isEmpty());
		click(player, Action.LEFT_CLICK_AIR, EquipmentSlot.HAND);
		Entity range = handles(Range.class).get(0);
		// The Range starts at (0.5, 65.75, 0.5) and moves 8 blocks per tick along z.
		assertEquals(0, range.getLocation().distance(at(0.5, 65.75, 0.5)));
		assertEquals(8, range.getVelocity().getZ(), 1e-9);
		// The player is sent a destroy packet for the Range, which hides it from them.
		assertEquals(range.getEntityId(), ((PacketPlayOutEntityDestroy) player.getHandle().playerConnection.packets.get(0)).a[0]);
		assertTrue(durability(player.getInventory().getItemInMainHand()).endsWith(" 3999 / 4000"));
		tick(1);
		// 100 - 17 = 83, Gungnir's attack damage; Range.a deals that to the zombie and removes the
		// arrow on the hit.
		assertEquals(83, zombie.getHealth(), 1e-4);
		assertTrue(range.isDead());
	}

	@Test
	void anAnvilKeepsACustomItemsNameUnlessItIsAPlainRename() {
		ItemStack forged = new CustomItemStack("destroyer:excalibur").getItemStack(), renamed = forged.clone();
		for (ItemStack result : new ItemStack[] {forged, renamed}) {
			ItemMeta meta = result.getItemMeta();
			meta.setDisplayName("Blade");
			result.setItemMeta(meta);
		}
		// The first argument gives the item in each anvil slot. A diamond sword in slot 1 makes a
		// forge, and empty slots make a plain rename.
		server.callEvent(new PrepareAnvilEvent(slot -> slot == 1 ? new ItemStack(Material.DIAMOND_SWORD) : null, forged));
		server.callEvent(new PrepareAnvilEvent(slot -> null, renamed));
		// A forged result gets its custom name back, and a plain rename keeps the player's name.
		assertEquals(ChatColor.LIGHT_PURPLE + "Excalibur", forged.getItemMeta().getDisplayName());
		assertEquals("Blade", renamed.getItemMeta().getDisplayName());
	}
}

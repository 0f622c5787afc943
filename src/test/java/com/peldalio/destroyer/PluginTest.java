/*
 * Checks what enabling and disabling the plugin leave in place. This covers the console greeting
 * and farewell, and the custom entity classes registered under their simple names with the vex or
 * armor-stand id. It also covers the spawn egg answering a click, the resource pack, each custom
 * item's name and damage, and the single shaped recipe for the Mechanical Worm.
 */
package com.peldalio.destroyer;

import static org.junit.jupiter.api.Assertions.*;

import com.chrismin13.additionsapi.AdditionsAPI;
import com.chrismin13.additionsapi.items.CustomItemStack;
import com.peldalio.destroyer.entity.DestroyerBody;
import com.peldalio.destroyer.entity.DestroyerController;
import com.peldalio.destroyer.entity.DestroyerHead;
import com.peldalio.destroyer.entity.DestroyerPivot;
import com.peldalio.destroyer.entity.DestroyerProbe;
import com.peldalio.destroyer.entity.DestroyerTail;
import com.peldalio.destroyer.entity.ProbeController;
import com.peldalio.destroyer.util.GetAttackDamage;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityTypes;
import net.minecraft.server.v1_12_R1.MinecraftKey;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

class PluginTest extends ServerTest {

	@Test
	void enablingRegistersTheListenersAndEntitiesAndDisablingSaysGoodbye() throws Exception {
		// Enabling prints the green greeting to the console, read as UTF-8.
		assertTrue(console.toString("UTF-8").contains(ChatColor.GREEN + "[The Destroyer] When life give you lemon, don't make lemonade."));
		Map<Class<? extends Entity>, Integer> entities = new LinkedHashMap<>();
		// Controller classes take id 35 and model-stand classes id 30, the VEX and ARMOR_STAND ids
		// in NMSUtils.Type.
		entities.put(DestroyerController.class, 35);
		entities.put(ProbeController.class, 35);
		for (Class<? extends Entity> stand : Arrays.asList(DestroyerHead.class, DestroyerBody.class, DestroyerTail.class, DestroyerPivot.class, DestroyerProbe.class))
			entities.put(stand, 30);
		for (Map.Entry<Class<? extends Entity>, Integer> entity : entities.entrySet()) {
			// Each class is found under its simple class name, and its registered id is the
			// expected one.
			assertEquals(entity.getKey(), EntityTypes.b.get(new MinecraftKey(entity.getKey().getSimpleName())));
			assertEquals((int) entity.getValue(), EntityTypes.b.a(entity.getKey()));
		}
		// Items answers the initialization; DestroyerEvent answers the Mechanical Worm.
		assertTrue(AdditionsAPI.isCustomItem(new CustomItemStack("destroyer:destroyer_spawnegg").getItemStack()));
		click(join(GameMode.SURVIVAL, "destroyer:destroyer_spawnegg"), Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
		assertEquals(1, server.bossBars.size());

		// Shutting the server down prints the red farewell.
		server.shutdown();
		assertTrue(console.toString("UTF-8").contains(ChatColor.RED + "[The Destroyer] Told you not to make lemonade."));
	}

	@Test
	void theInitializationAddsThePackTheItemsAndTheWormsRecipe() {
		// Loading logs nothing.
		assertTrue(logged.isEmpty());
		byte[] pack = AdditionsAPI.RESOURCE_PACKS.get("Destroyer/tex.zip");
		// The pack is a zip archive, which begins with the bytes P and K.
		assertEquals('P', pack[0]);
		assertEquals('K', pack[1]);

		// Pairs of item id and display name, with a colour code where the item has one.
		String[] names = {"destroyer_spawnegg", ChatColor.GOLD + "Mechanical Worm", "destroyer_mask", "The Destroyer Mask",
				"excalibur", ChatColor.LIGHT_PURPLE + "Excalibur", "gungnir", ChatColor.LIGHT_PURPLE + "Gungnir",
				"hollowed_repeater", ChatColor.RED + "Hollowed Repeater", "true_nights_edge", ChatColor.YELLOW + "True Night's Edge",
				"true_excalibur", ChatColor.YELLOW + "True Excalibur", "terra_blade", ChatColor.YELLOW + "Terra Blade",
				"destroyer_head", "Destroyer Head", "destroyer_body", "Destroyer Body", "destroyer_body_empty", "Destroyer Hull",
				"destroyer_tail", "Destroyer Tail", "destroyer_probe", "Destroyer Probe"};
		for (int i = 0; i < names.length; i += 2) {
			ItemStack stack = new CustomItemStack("destroyer:" + names[i]).getItemStack();
			assertEquals("destroyer:" + names[i], idOf(stack));
			assertEquals(names[i + 1], stack.getItemMeta().getDisplayName());
		}
		assertEquals(28.5f, GetAttackDamage.getDamage(new CustomItemStack("destroyer:excalibur").getItemStack()));
		assertEquals(17f, GetAttackDamage.getDamage(new CustomItemStack("destroyer:gungnir").getItemStack()));
		// The repeater's and Gungnir's values are the damage their projectiles deal in ItemsTest.
		assertEquals(21.5f, GetAttackDamage.getDamage(new CustomItemStack("destroyer:hollowed_repeater").getItemStack()));

		ItemStack worm = new CustomItemStack("destroyer:destroyer_spawnegg").getItemStack();
		List<Recipe> recipes = Bukkit.getRecipesFor(worm);
		assertEquals(1, recipes.size());
		ShapedRecipe recipe = (ShapedRecipe) recipes.get(0);
		assertEquals("destroyer:destroyer_spawnegg", idOf(recipe.getResult()));
		// Shape rows use the digits 1 to 5 as keys, and key '1' + i maps to the i-th material in
		// the array.
		assertArrayEquals(new String[] {"121", "343", "151"}, recipe.getShape());
		Material[] ingredients = {Material.IRON_BLOCK, Material.TNT, Material.REDSTONE_BLOCK, Material.NETHER_STAR, Material.REDSTONE_COMPARATOR};
		for (int i = 0; i < 5; i++)
			assertEquals(ingredients[i], recipe.getIngredientMap().get((char) ('1' + i)).getType());
	}
}

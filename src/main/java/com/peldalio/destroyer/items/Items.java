/*
 * Registers the resource pack and every custom item in this package when AdditionsAPI initializes,
 * then gives several of them behavior through Bukkit event handlers. Right-clicks equip the mask,
 * create a probe or fire Hollowed Repeater bullets, and left-clicks with Gungnir create a
 * RangeExtend. onUse adds each fired Bullet to bList, and onDamage finds the hitting projectile
 * there to apply that bullet's stored damage, so both handlers share the list. onAnvil puts a
 * custom item's registered display name back on anvil results.
 */
package com.peldalio.destroyer.items;

import com.chrismin13.additionsapi.AdditionsAPI;
import com.chrismin13.additionsapi.events.AdditionsAPIInitializationEvent;
import com.chrismin13.additionsapi.items.CustomItemStack;
import com.peldalio.destroyer.Main;
import com.peldalio.destroyer.controller.Bullet;
import com.peldalio.destroyer.controller.Probe;
import com.peldalio.destroyer.controller.RangeExtend;
import com.peldalio.destroyer.util.ArmSwing;
import com.peldalio.destroyer.util.GetAttackDamage;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items implements Listener {

	/**
	 * Bullets from the Hollowed Repeater, kept until their projectile hits so the hit gets the
	 * stored damage, or until it is gone.
	 */
	private List<Bullet> bList = new ArrayList<>();

	/**
	 * Adds tex.zip from this plugin as a resource pack and registers the thirteen items defined in
	 * this package.
	 */
	@EventHandler
	public void onIni(AdditionsAPIInitializationEvent event) {
		event.addResourcePackFromPlugin(Main.instance, "tex.zip");
		event.addCustomItem(new Destroyer_SpawnEgg());
		event.addCustomItem(new Destroyer_Mask());
		event.addCustomItem(new Excalibur());
		event.addCustomItem(new Gungnir());
		event.addCustomItem(new Hollowed_Repeater());
		event.addCustomItem(new True_Nights_Edge());
		event.addCustomItem(new True_Excalibur());
		event.addCustomItem(new Terra_Blade());
		event.addCustomItem(new Destroyer_Head());
		event.addCustomItem(new Destroyer_Body());
		event.addCustomItem(new Destroyer_Body_Empty());
		event.addCustomItem(new Destroyer_Tail());
		event.addCustomItem(new Destroyer_Probe());
	}

	@EventHandler
	public void onUse(PlayerInteractEvent event) {
		ItemStack item = event.getItem();
		Player player = event.getPlayer();
		EquipmentSlot hand = event.getHand();
		Action action = event.getAction();

		// Bukkit fires this event once per hand; checking HAND first keeps actions from running
		// twice, and a null hand (physical actions) fails equals without throwing.
		if(EquipmentSlot.HAND.equals(hand)) {
			if(AdditionsAPI.isCustomItem(item)) {
				CustomItemStack cItem = new CustomItemStack(item);
				if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
					if(cItem.getCustomItem() instanceof Destroyer_Mask) {
						// Swaps the mask into the helmet slot: the held stack shrinks by one and
						// any previously worn helmet goes back into the inventory.
						ItemStack worn = player.getInventory().getHelmet();
						player.getInventory().setHelmet(item);
						item.setAmount(item.getAmount() - 1);
						if(worn != null) player.getInventory().addItem(worn);
					} else if (cItem.getCustomItem() instanceof Destroyer_Probe) {
						// Clicking air gives no block, so nothing happens; otherwise the probe
						// spawns one block above the clicked block, e.g. a block at y=64 gives
						// y=65.
						Location loc = (event.getClickedBlock() != null ? event.getClickedBlock().getLocation() : null);
						if(loc != null) {
							loc.setY(loc.getY() + 1);
							new Probe(loc, 40.0, Probe.TargetMode.HEALTH, false);
						}
					} else if(cItem.getCustomItem() instanceof Hollowed_Repeater) {
						// Fires only when some inventory slot holds an arrow, or in creative mode
						// even without arrows.
						if(player.getInventory().contains(Material.ARROW) || player.getGameMode().equals(GameMode.CREATIVE)) {
							// Damage is read before durability is reduced and is carried by the
							// Bullet until its arrow hits.
							Float damage = GetAttackDamage.getDamage(item);
							cItem.reduceDurability(player, 1);
							// Drops bullets whose arrows are already dead, so arrows that vanished
							// without hitting anything do not pile up in bList.
							bList.removeIf(b -> b.arrow.isDead());

							if(!cItem.getItemStack().containsEnchantment(Enchantment.ARROW_INFINITE)
									&& !player.getGameMode().equals(GameMode.CREATIVE)) {
								bList.add(new Bullet(damage, player, Arrow.PickupStatus.ALLOWED));
								ItemStack ammo = player.getInventory().getItem(player.getInventory().first(Material.ARROW));
								ammo.setAmount(ammo.getAmount() - 1);
							} else {
								bList.add(new Bullet(damage, player, Arrow.PickupStatus.CREATIVE_ONLY));
							}

							ArmSwing.armSwingAnimation(player, 0);
						}
					}
				}else if(action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK)) {
					// Each left-click with Gungnir, in air or at a block, creates a RangeExtend
					// with the item's damage and costs one durability.
					if(cItem.getCustomItem() instanceof Gungnir) {
						Float damage = GetAttackDamage.getDamage(item);
						new RangeExtend(damage, player);
						cItem.reduceDurability(player, 1);
					}
				}
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		if(event.getDamager() instanceof Player) {
			Player player = (Player) event.getDamager();
			// Melee hits with the Hollowed Repeater in the main hand are set to 1.0 damage
			// regardless of its attribute; the value GetAttackDamage reads from it reaches targets
			// through Bullets instead.
			if(AdditionsAPI.isCustomItem(player.getInventory().getItemInMainHand())) {
				CustomItemStack cItem = new CustomItemStack(player.getInventory().getItemInMainHand());
				if(cItem.getCustomItem() instanceof Hollowed_Repeater) {
					event.setDamage(1.0);
				}
			}
		} else if(event.getDamager() instanceof Projectile) {
			// Projectiles not found in bList keep their normal damage. The return right after
			// remove ends the loop; iterating on after removing would make the ArrayList iterator
			// throw ConcurrentModificationException.
			for(Bullet b : bList) {
				if(b.arrow.equals(event.getDamager())) {
					event.setDamage(b.getDamage());
					bList.remove(b);
					return;
				}
			}
		}
	}

	//Make sure that the customItem retains its CustomItemName despite being "anviled" into another customItem
	@EventHandler
	public void onAnvil(PrepareAnvilEvent event) {
		// Slot 1 is the anvil's second input; when it is empty, as in a plain rename, the result
		// keeps whatever name the player typed.
		if(event.getInventory().getItem(1) != null) {
			if(AdditionsAPI.isCustomItem(event.getResult())) {
				ItemStack i = event.getResult();
				ItemMeta im = i.getItemMeta();
				// Overwrites any typed name with the registered display name, e.g. an Excalibur
				// result shows the light purple "Excalibur" again.
				im.setDisplayName(new CustomItemStack(i).getCustomItem().getDisplayName());
				i.setItemMeta(im);
			}
		}
	}
}

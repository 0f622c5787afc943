/*
 * Spawns Destroyer instances and routes hits and targeting to them. A main-hand right-click on a
 * block while holding the custom spawn egg creates a Destroyer at that block and adds it to a list
 * that this listener instance owns. The damage handler searches that list for the instance whose
 * segments include the struck armor stand. The targeting handler searches it for the instance
 * whose controller is the vex doing the targeting.
 */
package com.peldalio.destroyer;

import com.chrismin13.additionsapi.AdditionsAPI;
import com.chrismin13.additionsapi.items.CustomItemStack;
import com.peldalio.destroyer.controller.Destroyer;
import com.peldalio.destroyer.entity.DestroyerController;
import com.peldalio.destroyer.items.Destroyer_SpawnEgg;
import com.peldalio.destroyer.util.ArmSwing;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftVex;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class DestroyerEvent implements Listener{
	
	/**
	 * Spawned Destroyers, searched in insertion order by both handlers; this code only ever adds
	 * to it.
	 */
	private List<Destroyer> destroyer = new ArrayList<Destroyer>();
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onSpawn(PlayerInteractEvent event) {
		// The hand check drops the off-hand copy of the interact event, so one click spawns at
		// most one Destroyer.
		if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && event.getHand().equals(EquipmentSlot.HAND))
		{
			ItemStack item = event.getItem();
			if(AdditionsAPI.isCustomItem(item))
			{
				CustomItemStack cItem = new CustomItemStack(item);
				if(cItem.getCustomItem() instanceof Destroyer_SpawnEgg)
				{
					Location loc = event.getClickedBlock().getLocation();
					Player player = event.getPlayer();
					ArmSwing.armSwingAnimation(player, 0);
					if(!player.getGameMode().equals(GameMode.CREATIVE))
						item.setAmount(item.getAmount()-1);
					destroyer.add(new Destroyer(loc, 400, player, 82));
				}
			}
		}
	}

	@EventHandler
	public void onAttack(EntityDamageByEntityEvent event) {
		Entity attacker = event.getDamager();
		Entity victim = event.getEntity();
		Double dmg = event.getDamage();
		// Only armor stands are looked up as segments, and the cast below relies on this check.
		if(victim.getType().equals(EntityType.ARMOR_STAND))
		{
			LivingEntity le = (LivingEntity) victim;
			for(Destroyer d : destroyer)
			{
				if(d.segment.contains(victim))
				{
					d.damage(attacker, le, dmg);
					// Stops at the first owner, so the damage is passed on once.
					return;
				}
			}
		}
	}
	
	@SuppressWarnings("rawtypes")
	@EventHandler
	public void onTarget(EntityTargetEvent event) {
		// Checks the server-side handle rather than only the vex type, so ordinary vexes are
		// ignored.
		if(event.getEntity() instanceof CraftVex && ((CraftVex) event.getEntity()).getHandle() instanceof DestroyerController)
		{
			LivingEntity hunter = (LivingEntity) event.getEntity();
			for(Destroyer d : destroyer)
			{
				if(d.controller.equals(hunter))
				{
					d.target();
				}
			}
		}
	}
}

/*
 * Plugin entry point. On enable it stores itself in a static field, logs a console message and
 * registers two event listeners. It then registers each custom entity class through NMSUtils under
 * a name and a base type: vex for the two controllers, armor stand for the Destroyer segments,
 * pivot and probe. On disable it only logs a message.
 */
package com.peldalio.destroyer;

import com.peldalio.destroyer.entity.DestroyerBody;
import com.peldalio.destroyer.entity.DestroyerController;
import com.peldalio.destroyer.entity.DestroyerHead;
import com.peldalio.destroyer.entity.DestroyerPivot;
import com.peldalio.destroyer.entity.DestroyerProbe;
import com.peldalio.destroyer.entity.DestroyerTail;
import com.peldalio.destroyer.entity.ProbeController;
import com.peldalio.destroyer.items.Items;
import com.peldalio.destroyer.util.NMSUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Set in onEnable and stays null until the server enables the plugin.
	 */
	public static JavaPlugin instance;
	
	@Override
	public void onEnable() {
		instance = this;
		ConsoleCommandSender cs = Bukkit.getServer().getConsoleSender();
		PluginManager pm = Bukkit.getServer().getPluginManager();
		cs.sendMessage(ChatColor.GREEN + "[The Destroyer] When life give you lemon, don't make lemonade. Make lemon tea, they taste better.");
		// Only one DestroyerEvent is created, so every handler in it shares the same Destroyer
		// list.
		pm.registerEvents(new DestroyerEvent(), this);
		pm.registerEvents(new Items(), this);
		NMSUtils.registerEntity("DestroyerController", NMSUtils.Type.VEX, DestroyerController.class);
		NMSUtils.registerEntity("DestroyerHead", NMSUtils.Type.ARMOR_STAND, DestroyerHead.class);
		NMSUtils.registerEntity("DestroyerBody", NMSUtils.Type.ARMOR_STAND, DestroyerBody.class);
		NMSUtils.registerEntity("DestroyerTail", NMSUtils.Type.ARMOR_STAND, DestroyerTail.class);
		NMSUtils.registerEntity("DestroyerPivot", NMSUtils.Type.ARMOR_STAND, DestroyerPivot.class);
		
		// The probe follows the same split: a vex-based controller class and an armor-stand entity
		// class.
		NMSUtils.registerEntity("ProbeController", NMSUtils.Type.VEX, ProbeController.class);
		NMSUtils.registerEntity("DestroyerProbe", NMSUtils.Type.ARMOR_STAND, DestroyerProbe.class);
	}
	
	@Override
	public void onDisable() {
		ConsoleCommandSender cs = Bukkit.getServer().getConsoleSender();
		cs.sendMessage(ChatColor.RED + "[The Destroyer] Told you not to make lemonade. Welp, there goes our only lemon.");
	}

}

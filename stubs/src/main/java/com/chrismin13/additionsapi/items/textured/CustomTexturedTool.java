// Replacement for the AdditionsAPI plug-in, written from the calls of the plug-ins that use it.
package com.chrismin13.additionsapi.items.textured;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

import us.fihgu.toolbox.item.DamageableItem;

/**
 * Its stack's lore shows the attack damage, the attack speed and the durability left.
 */
public class CustomTexturedTool extends CustomTexturedItem {
	public static final String DURABILITY = "Durability";
	private double attackDamage, attackSpeed;
	private int fakeDurability;

	public CustomTexturedTool(DamageableItem base, String idName, String textureName) { super(base, idName, textureName); }

	// The stand-in server shows no tooltips: this changes nothing here.
	public void setToolLikeAttributes(boolean toolLike) {}

	public void setFakeDurability(int fakeDurability) { this.fakeDurability = fakeDurability; }

	public void addAttackDamage(double damage) { attackDamage += damage; }

	public void addAttackSpeed(double speed) { attackSpeed += speed; }

	public static String durabilityLine(int left, int max) { return ChatColor.GRAY + DURABILITY + ": " + left + " / " + max; }

	@Override
	protected List<String> lore() {
		List<String> lore = new ArrayList<>();
		lore.add(ChatColor.DARK_GREEN + " " + attackDamage + " Attack Damage");
		lore.add(ChatColor.DARK_GREEN + " " + attackSpeed + " Attack Speed");
		if (fakeDurability > 0) lore.add(durabilityLine(fakeDurability, fakeDurability));
		return lore;
	}
}

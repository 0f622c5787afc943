// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EntityLiving extends Entity {
	private final Map<IAttribute, AttributeModifiable> attributes = new HashMap<>();
	public final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private float health;

	public EntityLiving(World world) {
		super(world);
		initAttributes();
		setHealth(getMaxHealth());
	}

	protected void initAttributes() {
		for (IAttribute attribute : GenericAttributes.ALL)
			attributes.put(attribute, new AttributeModifiable(attribute.b()));
	}

	public AttributeInstance getAttributeInstance(IAttribute attribute) { return attributes.get(attribute); }

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = health; }

	public float getMaxHealth() { return (float) attributes.get(GenericAttributes.maxHealth).getValue(); }

	/**
	 * Fires the damage event; unless the entity is invulnerable, the event's damage comes off its
	 * health, and at zero it dies.
	 */
	@Override
	public boolean damageEntity(DamageSource source, float amount) {
		if (dead) return false;
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source.direct.getBukkitEntity(), getBukkitEntity(), amount);
		Bukkit.getPluginManager().callEvent(event);
		// In this stub the event fires even for an invulnerable entity, unlike the real server,
		// which returns first.
		if (isInvulnerable()) return false;
		health -= event.getDamage();
		if (health <= 0) {
			health = 0;
			die();
		}
		return true;
	}
}

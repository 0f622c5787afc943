// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class EntityArmorStand extends EntityLiving {
	public ItemStack helmet;
	public EulerAngle headPose = new EulerAngle(0, 0, 0);
	private boolean basePlate, marker;

	public EntityArmorStand(World world) {
		super(world);
		setSize(0.5F, 1.975F);
	}

	public void setBasePlate(boolean basePlate) { this.basePlate = basePlate; }

	public boolean isMarker() { return marker; }

	/**
	 * A marker has no box: nothing meets it.
	 */
	public void setMarker(boolean marker) { this.marker = marker; }
}

/*
 * Positions armor stands as segments around a pivot. getDirection turns a head pose into a
 * direction, where a zero pose points straight down. connectSegment sets the pose from pointAt,
 * then teleports the limb along it from the pivot. With an armor-stand pivot, each axis stays
 * within the offset's degrees of the pivot's pose.
 */
package com.peldalio.destroyer.util;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class Pivot {
	/**
	 * Returns the point dis blocks from the action point along the stand's head-pose direction.
	 */
	public static Location getPivotPoint(ArmorStand stand, Float dis) {
		Location loc = getActionPoint(stand);
		Vector headDir = getDirection(stand.getHeadPose().getY(),
				stand.getHeadPose().getX());
		Double x = loc.getX() + dis * headDir.getX();
		Double y = loc.getY() + dis * headDir.getY();
		Double z = loc.getZ() + dis * headDir.getZ();
		return new Location (stand.getLocation().getWorld(), x, y, z);
	}
	
	public static Location getActionPoint(ArmorStand stand) {
		
		Location eloc = stand.getLocation();
		Double x = eloc.getX();
		// 1.375 blocks above the stand's feet; pointAt measures between these raised points.
		Double y = eloc.getY() + 1.375;
		Double z = eloc.getZ();
		
		return new Location (eloc.getWorld(), x, y, z);	
	}
	
	public static Vector getDirection(Double yaw, Double pitch) {
		// Example: yaw 0 and pitch 0 become 90° and 180°, so x≈0, y≈0, z=-1; returned as (0,-1,0),
		// straight down.
		yaw = Math.toRadians(Math.toDegrees(yaw) + 90);
		pitch = Math.toRadians(Math.toDegrees(pitch) + 180);
		
		Double x = Math.sin(pitch) * Math.cos(yaw);
		Double y = Math.sin(pitch) * Math.sin(yaw);
		Double z = Math.cos(pitch);
		
		return new Vector(x, z, y);
	}
	
	public static void connectSegment(ArmorStand pivot, ArmorStand limb, Float pixel, EulerAngle offset) {
		// Pixels to blocks: 8 pixels places the limb 0.5 blocks from the pivot.
		Float bUnit = pixel / 16;
		Exception check = null;
		EulerAngle angle = pointAt(pivot, limb, offset);
		limb.setHeadPose(angle);
		Location pLoc = pivot.getLocation();
		Location lLoc = limb.getLocation();
		
		Vector dir = getDirection(angle.getY(), angle.getX());
		lLoc.setX(pLoc.getX() + bUnit * dir.getX());
		lLoc.setY(pLoc.getY() + bUnit * dir.getY());
		lLoc.setZ(pLoc.getZ() + bUnit * dir.getZ());
		// Coinciding pivot and limb normalize a zero vector to NaN; checkFinite then throws and
		// the teleport is skipped.
		try {
			lLoc.checkFinite();
		} catch (Exception e) {
			check = e;
		}
		if (check == null) {
			limb.teleport(lLoc);
		}
	}
	
	/**
	 * Same steps, but the pose aims straight from the limb at the entity.
	 */
	public static void connectSegment(LivingEntity pivot, ArmorStand limb, Float pixel, EulerAngle offset) {
		Float bUnit = pixel / 16;
		Exception check = null;
		EulerAngle angle = pointAt(pivot, limb, offset);
		limb.setHeadPose(angle);
		Location pLoc = pivot.getLocation();
		Location lLoc = limb.getLocation();
		
		Vector dir = getDirection(angle.getY(), angle.getX());
		lLoc.setX(pLoc.getX() + bUnit * dir.getX());
		lLoc.setY(pLoc.getY() + bUnit * dir.getY());
		lLoc.setZ(pLoc.getZ() + bUnit * dir.getZ());
		try {
			lLoc.checkFinite();
		} catch (Exception e) {
			check = e;
		}
		if (check == null) {
			limb.teleport(lLoc);
		}
	}
	
	public static void setRotation(Float yaw, Float pitch, ArmorStand stand) {
		// Pitch plus 90 degrees, the same convention as pointAt.
		EulerAngle eu = new EulerAngle(Math.toRadians(pitch + 90), Math.toRadians(yaw), 0);
		stand.setHeadPose(eu);
	}
	
	public static EulerAngle pointAt(ArmorStand pivot, ArmorStand limb, EulerAngle clamp) {
		
		Location pLoc = getActionPoint(pivot);
		Location eLoc = getActionPoint(limb);
		Vector vLoc = pLoc.toVector().subtract(eLoc.toVector()).normalize();
		eLoc.setDirection(vLoc);
		
		EulerAngle limbAngle = new EulerAngle(Math.toRadians(eLoc.getPitch() + 90), Math.toRadians(eLoc.getYaw()), 0);
		EulerAngle pivotAngle = pivot.getHeadPose();
			
		// Clamp components are degrees: pivot X 0, limb X 100° and clamp X 30 give 30° in radians.
		return new EulerAngle(
				pivotAngle.getX() + Math.toRadians(Pivot.clamp(Pivot.angleDiff(pivotAngle.getX(), limbAngle.getX()), -clamp.getX(), clamp.getX())),
				pivotAngle.getY() + Math.toRadians(Pivot.clamp(Pivot.angleDiff(pivotAngle.getY(), limbAngle.getY()), -clamp.getY(), clamp.getY())),
				pivotAngle.getZ() + Math.toRadians(Pivot.clamp(Pivot.angleDiff(pivotAngle.getZ(), limbAngle.getZ()), -clamp.getZ(), clamp.getZ())));
	}
	
	public static EulerAngle pointAt(LivingEntity pivot, ArmorStand limb, EulerAngle clamp) {
		
		Location pLoc = pivot.getLocation();
		Location eLoc = limb.getLocation();
		Vector vLoc = pLoc.toVector().subtract(eLoc.toVector()).normalize();
		eLoc.setDirection(vLoc);
		
		// Returns the raw aim without limiting it relative to any pivot pose.
		return new EulerAngle(Math.toRadians(eLoc.getPitch() + 90), Math.toRadians(eLoc.getYaw()), 0);
		
	}
	
	public static Double clamp(Double val, Double min, Double max) {
		return Math.max(min, Math.min(max, val));
	}
	
	public static Double angleDiff(Double pivot, Double limb) {
		
		// Example: pivot 350° and limb 10° become -10 and 10, so diff is 20.
		pivot = (Math.toDegrees(pivot) > 180 ? Math.toDegrees(pivot) - 360: Math.toDegrees(pivot));
		limb = (Math.toDegrees(limb) > 180 ? Math.toDegrees(limb) - 360: Math.toDegrees(limb));
		
		Double diff = limb - pivot;
		// Wraps to the short way round: pivot 170°, limb 190° (-170) give -340, then 20.
		if(diff > 180) {
			diff = diff - 360;
		}else if(diff < -180){
			diff = diff + 360;
		}
		return diff;
	}
}

// Stand-in for Minecraft's PathNavigation: walks straight toward a point or an entity, with no path finding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 targetPos;
	private Entity targetEntity;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	/**
	 * Always returns true, unlike Minecraft, which returns false when no path is found.
	 */
	public boolean m_26519_(double x, double y, double z, double speed) {
		targetPos = new Vec3(x, y, z);
		targetEntity = null;
		this.speed = speed;
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		targetEntity = entity;
		this.speed = speed;
		return true;
	}

	public void m_26573_() {
		targetPos = null;
		targetEntity = null;
	}

	public boolean m_26571_() {
		return getTargetPos() == null;
	}

	public Vec3 getTargetPos() {
		return targetEntity != null ? targetEntity.m_20182_() : targetPos;
	}

	public double getSpeed() {
		return speed;
	}

	/** One step on x and z toward the target, done within half a block. */
	public void tick() {
		Vec3 target = getTargetPos();
		if (target == null)
			return;
		Vec3 flat = new Vec3(target.f_82479_ - mob.m_20185_(), 0, target.f_82481_ - mob.m_20189_());
		double distance = Math.sqrt(flat.m_82526_(flat));
		if (distance <= 0.5) {
			m_26573_();
			return;
		}
		// Sets the mob's position directly, unlike Minecraft, which steers through the move
		// control.
		Vec3 step = flat.m_82541_().m_82490_(Math.min(distance, mob.getAttributeValue(Attributes.f_22279_) * speed));
		mob.m_6021_(mob.m_20185_() + step.f_82479_, mob.m_20186_(), mob.m_20189_() + step.f_82481_);
	}
}

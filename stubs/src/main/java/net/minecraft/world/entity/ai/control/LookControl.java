// Stand-in for Minecraft's LookControl: keeps the entity a mob is looking at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
	public Entity lookAt;

	public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		m_148051_(entity);
	}

	public void m_148051_(Entity entity) {
		lookAt = entity;
	}
}

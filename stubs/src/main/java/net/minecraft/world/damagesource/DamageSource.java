// Stand-in for Minecraft's DamageSource: what hurt an entity, and the entity behind it if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	public static final DamageSource f_19312_ = new DamageSource(null), f_19315_ = new DamageSource(null);
	public final Entity entity;

	public DamageSource(Entity entity) {
		this.entity = entity;
	}
}

// Stand-in for Minecraft's Horse: a plain entity that can be ridden.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Horse extends Entity {
	public Horse(Level level) {
		super(new EntityType<Horse>(null, MobCategory.CREATURE, 1.4F, 1.6F, null, "horse"), level);
	}
}

// Stand-in for Minecraft's Boat: a plain entity that can be ridden.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
	public Boat(Level level) {
		super(new EntityType<Boat>(null, MobCategory.CREATURE, 1.4F, 0.6F, null, "boat"), level);
	}
}

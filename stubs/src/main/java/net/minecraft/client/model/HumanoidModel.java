// Stand-in for Minecraft's HumanoidModel: a humanoid model built from a model layer (nothing is drawn here).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
	public HumanoidModel(ModelLayers root) {
	}
}

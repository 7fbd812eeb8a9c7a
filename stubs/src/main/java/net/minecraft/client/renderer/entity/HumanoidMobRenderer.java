// Stand-in for Minecraft's HumanoidMobRenderer: a model, layers and a texture (nothing is drawn here).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> {
	public final List<HumanoidArmorLayer<T, M, ?>> layers = new ArrayList<>();

	/**
	 * Ignores its arguments, unlike Minecraft, which keeps the model and the shadow radius.
	 */
	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
	}

	public boolean m_115326_(HumanoidArmorLayer<T, M, ?> layer) {
		return layers.add(layer);
	}

	public abstract ResourceLocation m_5478_(T entity);
}

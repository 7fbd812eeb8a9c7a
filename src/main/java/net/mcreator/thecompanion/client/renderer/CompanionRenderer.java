/*
 * Renders CompanionEntity with the same setup as the other humanoid renderers here: a
 * HumanoidModel from layer f_171162_, 0.5F passed to the parent, and a HumanoidArmorLayer built
 * from layers f_171164_ and f_171165_. m_5478_ returns one fixed skin texture whatever the
 * entity's state.
 */
package net.mcreator.thecompanion.client.renderer;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class CompanionRenderer extends HumanoidMobRenderer<CompanionEntity, HumanoidModel<CompanionEntity>> {

	public CompanionRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(CompanionEntity entity) {
		return new ResourceLocation("the_companion:textures/entities/skin-7piv.png");
	}
}

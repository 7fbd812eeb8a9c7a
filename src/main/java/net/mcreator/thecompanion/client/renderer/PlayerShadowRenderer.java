/*
 * Gives PlayerShadowEntity the same humanoid body and armor-layer setup as the companion
 * renderers, so armor set on a shadow is drawn through the HumanoidArmorLayer. m_5478_ always
 * returns a single texture, so every shadow shares one skin no matter whose gear it copies.
 */
package net.mcreator.thecompanion.client.renderer;

import net.mcreator.thecompanion.entity.PlayerShadowEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerShadowRenderer extends HumanoidMobRenderer<PlayerShadowEntity, HumanoidModel<PlayerShadowEntity>> {

	public PlayerShadowRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		this.m_115326_(
				new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(PlayerShadowEntity entity) {
		return new ResourceLocation("the_companion:textures/entities/2025_05_18_missing-texture-23280325.png");
	}
}

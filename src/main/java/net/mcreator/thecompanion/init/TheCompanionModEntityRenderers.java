/*
 * Binds each of the three entity types from TheCompanionModEntities to its renderer constructor
 * when the client fires the renderer-registration event.
 */
package net.mcreator.thecompanion.init;

import net.mcreator.thecompanion.client.renderer.AlexbrineRenderer;
import net.mcreator.thecompanion.client.renderer.CompanionRenderer;
import net.mcreator.thecompanion.client.renderer.PlayerShadowRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limited to the client side, so these renderer classes are only referenced where rendering exists
 * and a dedicated server never loads them.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheCompanionModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(TheCompanionModEntities.COMPANION.get(), CompanionRenderer::new);
		event.registerEntityRenderer(TheCompanionModEntities.ALEXBRINE.get(), AlexbrineRenderer::new);
		event.registerEntityRenderer(TheCompanionModEntities.PLAYER_SHADOW.get(), PlayerShadowRenderer::new);
	}
}

/*
 * Draws AlexbrineEntity with a HumanoidModel built from layer ModelLayers.f_171162_, passes 0.5F
 * to the parent, and adds a HumanoidArmorLayer fed by two more humanoid models from layers
 * f_171164_ and f_171165_. m_5478_ ignores its argument and returns one fixed texture in the
 * the_companion namespace, so every instance looks the same.
 */
package net.mcreator.thecompanion.client.renderer;

import net.mcreator.thecompanion.entity.AlexbrineEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class AlexbrineRenderer extends HumanoidMobRenderer<AlexbrineEntity, HumanoidModel<AlexbrineEntity>> {

    public AlexbrineRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_))));
    }

    @Override
    public ResourceLocation m_5478_(AlexbrineEntity entity) {
        return new ResourceLocation("the_companion:textures/entities/2024_11_24_alexbrine-22895310.png");
    }

}

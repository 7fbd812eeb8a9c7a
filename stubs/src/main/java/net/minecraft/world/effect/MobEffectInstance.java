// Stand-in for Minecraft's MobEffectInstance: an effect given to an entity.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects effect, int duration, int amplifier, boolean ambient, boolean visible) {
}

/*
 * Registers a single sound event. The ResourceLocation it is built from repeats the registry key,
 * so renaming one means renaming the other.
 */
package net.mcreator.thecompanion.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheCompanionModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_companion");
	public static final RegistryObject<SoundEvent> LAUGHTER_ALEXBRINE = REGISTRY.register("laughter_alexbrine",
			() -> new SoundEvent(new ResourceLocation("the_companion", "laughter_alexbrine")));
}

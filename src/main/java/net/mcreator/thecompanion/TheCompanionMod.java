/*
 * Entry point Forge builds for mod id "the_companion". Its constructor takes the mod event bus and
 * registers the sound, entity and item registries on it, so their entries exist once loading
 * finishes.
 */
package net.mcreator.thecompanion;

import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.mcreator.thecompanion.init.TheCompanionModItems;
import net.mcreator.thecompanion.init.TheCompanionModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("the_companion")
public class TheCompanionMod {
	public TheCompanionMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TheCompanionModSounds.REGISTRY.register(bus);
		TheCompanionModEntities.REGISTRY.register(bus);
		TheCompanionModItems.REGISTRY.register(bus);
	}
}

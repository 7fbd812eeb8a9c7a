/*
 * Registers one spawn egg per mod entity in a deferred item register under the "the_companion"
 * namespace, each egg built lazily inside its supplier.
 */
package net.mcreator.thecompanion.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheCompanionModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_companion");
	/**
	 * The egg gets the RegistryObject rather than a built type, so it can be made before the
	 * entity type resolves. The two ints are the egg's base and spot colors.
	 */
	public static final RegistryObject<Item> COMPANION_SPAWN_EGG = REGISTRY.register("companion_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCompanionModEntities.COMPANION, -10066330, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * Both colors share one value here.
	 */
	public static final RegistryObject<Item> ALEXBRINE_SPAWN_EGG = REGISTRY.register("alexbrine_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCompanionModEntities.ALEXBRINE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> PLAYER_SHADOW_SPAWN_EGG = REGISTRY.register("player_shadow_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCompanionModEntities.PLAYER_SHADOW, -65332, -10092289, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}

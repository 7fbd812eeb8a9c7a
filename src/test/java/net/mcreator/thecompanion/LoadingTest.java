/*
 * Checks what loading the mod as a client sets up. It covers registry entries for the three entity
 * types, their spawn eggs and the laughter sound, attributes per type, and the companion's dungeon
 * weight. It also checks client copies rendered with their own textures and that each egg spawns
 * its type. TestWorld's constructor runs the loader, so each test starts from a loaded mod.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.AlexbrineEntity;
import net.mcreator.thecompanion.entity.CompanionEntity;
import net.mcreator.thecompanion.entity.PlayerShadowEntity;
import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.mcreator.thecompanion.init.TheCompanionModItems;
import net.mcreator.thecompanion.init.TheCompanionModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class LoadingTest {
	private final TestWorld world = new TestWorld();

	@Test
	void registriesHoldTheModsTypesItemsAndSound() {
		// Each name has an entity type under the mod id and an egg named name plus "_spawn_egg",
		// all in creative tab f_40753_.
		for (String name : List.of("companion", "alexbrine", "player_shadow")) {
			assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_companion", name)), name);
			Item egg = ForgeRegistries.ITEMS.getValue(new ResourceLocation("the_companion", name + "_spawn_egg"));
			assertSame(CreativeModeTab.f_40753_, egg.tab, name);
		}
		// Looking the sound up by its full id string must give the same object the mod's registry
		// object holds.
		assertSame(TheCompanionModSounds.LAUGHTER_ALEXBRINE.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_companion:laughter_alexbrine")));
	}

	@Test
	void eachTypeGetsItsAttributesAndTheCompanionJoinsTheDungeonMobs() {
		LivingEntity companion = world.spawn(TheCompanionModEntities.COMPANION, 5, 64, 5);
		// Companion values are 0.3, 20, 0, 5 and 30. f_22276_ is compared with m_21223_ on a
		// freshly spawned companion.
		assertEquals(Map.of(Attributes.f_22279_, 0.3, Attributes.f_22276_, 20.0, Attributes.f_22284_, 0.0, Attributes.f_22281_, 5.0, Attributes.f_22277_, 30.0),
				Map.of(Attributes.f_22279_, companion.getAttributeValue(Attributes.f_22279_), Attributes.f_22276_, (double) companion.m_21223_(),
						Attributes.f_22284_, companion.getAttributeValue(Attributes.f_22284_), Attributes.f_22281_, companion.getAttributeValue(Attributes.f_22281_),
						Attributes.f_22277_, companion.getAttributeValue(Attributes.f_22277_)));
		LivingEntity alexbrine = world.spawn(TheCompanionModEntities.ALEXBRINE, 5, 64, 5);
		// The Alexbrine gives 0.5, 40, 4 and 0 for the first four of those attributes, in the same
		// order.
		assertEquals(List.of(0.5, 40.0, 4.0, 0.0), List.of(alexbrine.getAttributeValue(Attributes.f_22279_), (double) alexbrine.m_21223_(),
				alexbrine.getAttributeValue(Attributes.f_22284_), alexbrine.getAttributeValue(Attributes.f_22281_)));
		// The companion joins Forge's dungeon mob list with weight 180.
		assertEquals(180, DungeonHooks.DUNGEON_MOBS.get(TheCompanionModEntities.COMPANION.get()));
	}

	@Test
	void clientCopiesRenderWithTheirOwnTexturesAllShipped() {
		Map<RegistryObject<? extends EntityType<?>>, String> textures = Map.of(TheCompanionModEntities.COMPANION, "skin-7piv.png", TheCompanionModEntities.ALEXBRINE,
				"2024_11_24_alexbrine-22895310.png", TheCompanionModEntities.PLAYER_SHADOW, "2025_05_18_missing-texture-23280325.png");
		textures.forEach((type, texture) -> {
			// Creating an entity on the server level also leaves a client copy, taken as the last
			// entity in the client level. Rendering it must name the mod's texture and report it
			// found.
			Entity entity = type.get().m_20615_(world.level);
			assertEquals("the_companion:textures/entities/" + texture + " (found)", ModLoader.render(entity));
			Entity copy = ModLoader.CLIENT_LEVEL.entities.get(ModLoader.CLIENT_LEVEL.entities.size() - 1);
			assertSame(entity.getClass(), copy.getClass());
			// The copy must sit in a level whose f_46443_ is true and have the same class.
			assertTrue(copy.f_19853_.f_46443_);
		});
	}

	@Test
	void eachSpawnEggSpawnsItsOwnType() {
		Map<RegistryObject<Item>, Class<?>> eggs = Map.of(TheCompanionModItems.COMPANION_SPAWN_EGG, CompanionEntity.class, TheCompanionModItems.ALEXBRINE_SPAWN_EGG,
				AlexbrineEntity.class, TheCompanionModItems.PLAYER_SHADOW_SPAWN_EGG, PlayerShadowEntity.class);
		eggs.forEach((egg, type) -> {
			// useOn at (3, 63, 3) must return a mob of the egg's own type that is also in the
			// level's entity list.
			Entity mob = ((ForgeSpawnEggItem) egg.get()).useOn(world.level, new BlockPos(3, 63, 3));
			assertInstanceOf(type, mob);
			assertTrue(world.level.entities.contains(mob));
		});
	}

	@Test
	void playerShadowIsAHostileMobWithItsOwnAttributes() {
		// Registered in MobCategory.MONSTER, with 20 from m_21223_ and 3 from f_22281_, matching
		// PlayerShadowEntity.createAttributes.
		assertSame(MobCategory.MONSTER, TheCompanionModEntities.PLAYER_SHADOW.get().category);
		PlayerShadowEntity shadow = world.spawn(TheCompanionModEntities.PLAYER_SHADOW, 3, 64, 3);
		assertEquals(20.0F, shadow.m_21223_());
		assertEquals(3.0, shadow.getAttributeValue(Attributes.f_22281_));
	}
}

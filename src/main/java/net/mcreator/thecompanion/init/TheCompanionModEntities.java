/*
 * Declares the mod's three entity types in a deferred register under the "the_companion"
 * namespace, then finishes them through two mod-bus events. Each builder is created now but only
 * completed inside its registry supplier. Common setup queues each entity class's init. The
 * attribute event pairs every registered type with the attributes from its class's
 * createAttributes, so all three lists must stay in step.
 */
package net.mcreator.thecompanion.init;

import net.mcreator.thecompanion.entity.AlexbrineEntity;
import net.mcreator.thecompanion.entity.CompanionEntity;
import net.mcreator.thecompanion.entity.PlayerShadowEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheCompanionModEntities {
	/**
	 * Every RegistryObject below comes from this register, so it has to be attached to the mod
	 * event bus before registration for their get() calls to resolve.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_companion");
	public static final RegistryObject<EntityType<CompanionEntity>> COMPANION = register("companion",
			EntityType.Builder.<CompanionEntity>m_20704_(CompanionEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CompanionEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AlexbrineEntity>> ALEXBRINE = register("alexbrine",
			EntityType.Builder.<AlexbrineEntity>m_20704_(AlexbrineEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(AlexbrineEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * Only this type uses the MONSTER category. All three share tracking range 64, update interval
	 * 3 and a custom client factory.
	 */
	public static final RegistryObject<EntityType<PlayerShadowEntity>> PLAYER_SHADOW = register("player_shadow",
			EntityType.Builder.<PlayerShadowEntity>m_20704_(PlayerShadowEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(PlayerShadowEntity::new).m_20699_(0.6f, 1.8f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The same name serves as the registry key and is passed into the builder's final call
		// inside the supplier, so the two can never differ.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			CompanionEntity.init();
			AlexbrineEntity.init();
			PlayerShadowEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(COMPANION.get(), CompanionEntity.createAttributes().m_22265_());
		event.put(ALEXBRINE.get(), AlexbrineEntity.createAttributes().m_22265_());
		event.put(PLAYER_SHADOW.get(), PlayerShadowEntity.createAttributes().m_22265_());
	}
}

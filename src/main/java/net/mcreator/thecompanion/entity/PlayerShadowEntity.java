/*
 * A hostile mob type whose only behaviour comes from its base class. Its spawn packet is built
 * through Forge's network hooks, and it supplies a fixed attribute set for the entity type's
 * registration.
 */
package net.mcreator.thecompanion.entity;

import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class PlayerShadowEntity extends Monster {
	/**
	 * Spawn-message constructor. It ignores the packet's contents and builds from the registered
	 * PLAYER_SHADOW type, so that type must be registered before any such message is handled.
	 */
	public PlayerShadowEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheCompanionModEntities.PLAYER_SHADOW.get(), world);
	}

	public PlayerShadowEntity(EntityType<PlayerShadowEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static void init() {
	}

	/**
	 * Starts from Monster's base builder and sets four values: 0.3, 20, 0 and 3. LoadingTest reads
	 * 20 back from m_21223_ and 3 from f_22281_ on a spawned shadow.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		return builder;
	}
}

// Stand-in for Forge's EntityAttributeCreationEvent: gives each entity type its attributes.
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
	public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();

	/**
	 * Unlike Forge, no check rejects types vanilla already gives attributes.
	 */
	public void put(EntityType<?> type, AttributeSupplier attributes) {
		ATTRIBUTES.put(type, attributes);
	}
}

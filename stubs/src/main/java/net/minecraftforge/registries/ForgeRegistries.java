// Stand-in for Forge's ForgeRegistries: the game's registries, each a map from ids to entries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();
	public static final Registry<Item> ITEMS = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>();
	public static final List<Registry<?>> ALL = List.of(ENTITY_TYPES, ITEMS, SOUND_EVENTS);
	static {
		// Only these two sounds are present in this stub, while Forge's registry holds every
		// vanilla sound event.
		for (String id : new String[] { "entity.generic.hurt", "entity.generic.death" })
			SOUND_EVENTS.entries.put(new ResourceLocation(id), new SoundEvent(new ResourceLocation(id)));
	}

	public static class Registry<T> {
		public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

		public T getValue(ResourceLocation id) {
			return entries.get(id);
		}
	}
}

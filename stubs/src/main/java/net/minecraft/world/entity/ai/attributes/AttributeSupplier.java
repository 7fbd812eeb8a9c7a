// Stand-in for Minecraft's AttributeSupplier: the attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.EnumMap;
import java.util.Map;

public class AttributeSupplier {
	public final Map<Attributes, Double> values;

	private AttributeSupplier(Map<Attributes, Double> values) {
		this.values = values;
	}

	public static class Builder {
		private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

		public Builder m_22268_(Attributes attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		/**
		 * Adds after building still work here; in Minecraft they throw.
		 */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(new EnumMap<>(values));
		}
	}
}

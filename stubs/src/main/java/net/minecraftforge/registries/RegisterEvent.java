// Stand-in for Forge's RegisterEvent: posted once for each registry, when its entries are to be added.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
	final ForgeRegistries.Registry<?> registry;

	public RegisterEvent(ForgeRegistries.Registry<?> registry) {
		this.registry = registry;
	}
}

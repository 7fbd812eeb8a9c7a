// Stand-in for Minecraft's ItemStack: an item with an optional name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null);
	public final Item item;
	public Component hoverName;

	public ItemStack(Item item) {
		this.item = item;
	}

	/**
	 * Empty only for null item; no count kept.
	 */
	public boolean m_41619_() {
		return item == null;
	}

	public ItemStack m_41777_() {
		return new ItemStack(item).m_41714_(hoverName);
	}

	public ItemStack m_41714_(Component name) {
		hoverName = name;
		return this;
	}
}

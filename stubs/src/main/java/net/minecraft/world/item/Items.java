// Stand-in for Minecraft's Items: the three tools the companion holds, the food it eats, and f_42516_ paper.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42386_ = new Item(new Item.Properties()), f_42390_ = new Item(new Item.Properties()), f_42421_ = new Item(new Item.Properties()),
			f_42406_ = new Item(new Item.Properties()), f_42516_ = new Item(new Item.Properties());
}

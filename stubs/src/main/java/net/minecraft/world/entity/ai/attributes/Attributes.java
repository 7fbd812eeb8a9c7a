// Stand-in for Minecraft's Attributes: f_22276_ max health, f_22277_ follow range, f_22279_ movement speed,
// f_22281_ attack damage, f_22284_ armour.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
	f_22276_, f_22277_, f_22279_, f_22281_, f_22284_
}

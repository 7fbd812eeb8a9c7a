// Stand-in for Minecraft's MobType: f_21640_ is the undefined type.
package net.minecraft.world.entity;

public enum MobType {
	f_21640_
}

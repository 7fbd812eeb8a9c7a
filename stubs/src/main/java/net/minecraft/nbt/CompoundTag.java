// Stand-in for Minecraft's CompoundTag: saved data (nothing is saved here).
package net.minecraft.nbt;

public class CompoundTag {
}

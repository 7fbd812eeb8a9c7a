// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public enum ParticleTypes {
	f_123748_, f_123762_
}

// Stand-in for Minecraft's SoundEvents: the game's sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11689_ = sound("f_11689_"), f_11852_ = sound("f_11852_"), f_11912_ = sound("f_11912_"),
			f_12321_ = sound("f_12321_"), f_215777_ = sound("f_215777_");

	private static SoundEvent sound(String name) {
		return new SoundEvent(new ResourceLocation(name));
	}
}

// Stand-in for Minecraft's MobEffects: f_19604_ nausea, f_19610_ blindness.
package net.minecraft.world.effect;

public enum MobEffects {
	f_19604_, f_19610_
}

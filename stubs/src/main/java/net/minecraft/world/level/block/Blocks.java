// Stand-in for Minecraft's Blocks: f_50440_ grass block, f_50493_ dirt, f_50652_ cobblestone, air and the flat world's stone.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block(0), STONE = new Block(6), f_50440_ = new Block(0.6F), f_50493_ = new Block(0.5F), f_50652_ = new Block(6);
}

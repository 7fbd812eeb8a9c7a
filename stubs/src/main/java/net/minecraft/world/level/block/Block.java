// Stand-in for Minecraft's Block: a block kind with its explosion resistance.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final float explosionResistance;
	private final BlockState defaultState = new BlockState(this, false);

	public Block(float explosionResistance) {
		this.explosionResistance = explosionResistance;
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public float m_155943_() {
		return explosionResistance;
	}
}

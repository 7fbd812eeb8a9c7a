// Stand-in for Minecraft's BlockState: a block with its one boolean property (a door's open).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;

public record BlockState(Block block, boolean open) {
	public boolean m_60795_() {
		return block == Blocks.AIR;
	}

	public Block m_60734_() {
		return block;
	}

	public Material m_60767_() {
		return new Material(!m_60795_());
	}

	/**
	 * Property ignored: every state answers; Minecraft throws for absent properties.
	 */
	public Boolean m_61143_(BooleanProperty property) {
		return open;
	}

	public BlockState m_61124_(BooleanProperty property, Boolean value) {
		return new BlockState(block, value);
	}
}

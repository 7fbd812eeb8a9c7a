// Stand-in for Minecraft's DoorBlock: a block with an open property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DoorBlock extends Block {
	public static final BooleanProperty f_52727_ = new BooleanProperty();

	public DoorBlock(float explosionResistance) {
		super(explosionResistance);
	}
}

// Stand-in for Minecraft's BooleanProperty: a true or false property of a block state.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty {
}

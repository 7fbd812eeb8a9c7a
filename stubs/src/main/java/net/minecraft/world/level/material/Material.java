// Stand-in for Minecraft's Material: whether a block is solid.
package net.minecraft.world.level.material;

public record Material(boolean solid) {
	public boolean m_76337_() {
		return solid;
	}
}

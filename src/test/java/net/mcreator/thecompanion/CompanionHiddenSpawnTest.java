/*
 * Keeps the hidden spawn. One tick after the first level load, a companion must stand at (0, 64,
 * 3), three blocks ahead of the player along +z, with cobblestone placed over it at height 65.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class CompanionHiddenSpawnTest {
	@Test
	void firstLevelLoadHidesACompanionUnderCobblestoneInFrontOfThePlayer() {
		TestWorld world = new TestWorld(true);
		world.tick(1);
		assertSame(Blocks.f_50652_, world.level.m_8055_(new BlockPos(0, 65, 3)).m_60734_());
		CompanionEntity companion = world.level.liveEntities(CompanionEntity.class).get(0);
		assertEquals(new BlockPos(0, 64, 3), companion.m_20183_());
	}
}

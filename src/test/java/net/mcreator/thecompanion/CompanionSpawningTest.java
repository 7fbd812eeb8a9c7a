package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.CompanionEntity;

class CompanionSpawningTest {
	private final TestWorld world = new TestWorld();

	/** Ticks until a companion exists, checking that there is never more than one; gives the ticks waited. */
	private int waitForCompanion() {
		for (int waited = 1; waited <= 1300; waited++) {
			world.tick(1);
			int companions = world.level.liveEntities(CompanionEntity.class).size();
			assertTrue(companions <= 1);
			if (companions == 1)
				return waited;
		}
		throw new AssertionError("no companion spawned");
	}

	@Test
	void oneCompanionSpawnsNearOrFarAfterTheDayOrNightInterval() {
		world.level.dayTime = 13000;
		// the first interval was drawn at level load, by day
		int waited = waitForCompanion() + 1;
		assertTrue(waited >= 800 && waited <= 1200, "day interval " + waited);
		for (int spawns = 0; spawns < 3; spawns++) {
			CompanionEntity companion = world.level.liveEntities(CompanionEntity.class).get(0);
			double distance = world.flatDistance(companion, world.player);
			assertTrue(distance >= 2.2 && distance <= 10.8 || distance >= 28.5 && distance <= 60, "distance " + distance);
			companion.m_146870_();
			world.level.dayTime = 13000;
			waited = waitForCompanion();
			assertTrue(waited >= 400 && waited <= 1200, "night interval " + waited);
		}
	}

	@Test
	void aFarCompanionLooksAtThePlayerAndVanishesOnceLookedAt() {
		for (int spawns = 0; spawns < 30; spawns++) {
			waitForCompanion();
			CompanionEntity companion = world.level.liveEntities(CompanionEntity.class).get(0);
			if (world.flatDistance(companion, world.player) < 20) {
				companion.m_146870_();
				continue;
			}
			assertSame(world.player, companion.m_21563_().lookAt);
			for (int ticks = 0; ticks < 130 && !companion.isRemoved(); ticks++) {
				float yaw = (float) Math.toDegrees(Math.atan2(world.player.m_20185_() - companion.m_20185_(), companion.m_20189_() - world.player.m_20189_()));
				world.player.m_7678_(0.5, 64, 0.5, yaw, 0);
				world.tick(1);
			}
			assertTrue(companion.isRemoved());
			return;
		}
		assertFalse(true, "no far companion in 30 spawns");
	}
}

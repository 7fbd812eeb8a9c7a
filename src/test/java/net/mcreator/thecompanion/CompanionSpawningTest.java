package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.mcreator.thecompanion.events.CompanionNaturalEntitySpawningConditionProcedure;

class CompanionSpawningTest {
	private final TestWorld world = new TestWorld();

	/** Ticks at the given day time until a companion exists, checking that there is never more than one; gives the ticks waited. */
	private int waitForCompanion(long dayTime) {
		for (int waited = 1; waited <= 1300; waited++) {
			world.level.dayTime = dayTime;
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
		// the timer is static and only the first level load in a JVM sets it, so intervals are measured between spawns
		long drawnAt = 0;
		waitForCompanion(drawnAt);
		for (int spawns = 0; spawns < 4; spawns++) {
			CompanionEntity companion = world.level.liveEntities(CompanionEntity.class).get(0);
			double distance = world.flatDistance(companion, world.player);
			assertTrue(distance >= 2.2 && distance <= 10.8 || distance >= 28.5 && distance <= 60, "distance " + distance);
			companion.m_146870_();
			long next = spawns % 2 == 0 ? 13000 : 0;
			int waited = waitForCompanion(next);
			assertTrue(waited >= (drawnAt == 0 ? 800 : 400) && waited <= 1200, (drawnAt == 0 ? "day" : "night") + " interval " + waited);
			drawnAt = next;
		}
	}

	@Test
	void aFarCompanionLooksAtThePlayerAndVanishesOnceLookedAtLongEnough() throws Exception {
		TestWorld.seedRandom(CompanionNaturalEntitySpawningConditionProcedure.class, 28); // the first far one vanishes after 20 ticks looked at
		TestWorld.seedTickProcedure(TestWorld.CALM); // no stalk brings it close enough to flee and vanish
		for (int spawns = 0; spawns < 30; spawns++) {
			waitForCompanion(0);
			CompanionEntity companion = world.level.liveEntities(CompanionEntity.class).get(0);
			if (world.flatDistance(companion, world.player) < 20) {
				companion.m_146870_();
				continue;
			}
			assertSame(world.player, companion.m_21563_().lookAt);
			int ticks = 0;
			for (; ticks < 130 && !companion.isRemoved(); ticks++) {
				float yaw = (float) Math.toDegrees(Math.atan2(world.player.m_20185_() - companion.m_20185_(), companion.m_20189_() - world.player.m_20189_()));
				world.player.m_7678_(0.5, 64, 0.5, yaw, 0);
				world.tick(1);
			}
			assertTrue(companion.isRemoved());
			assertTrue(ticks >= 16, "vanished after " + ticks); // 20 ticks looked at, checked every 5
			return;
		}
		assertFalse(true, "no far companion in 30 spawns");
	}
}

/*
 * Drives a TestWorld tick by tick to check the Alexbrine spawner. It checks one live Alexbrine at
 * a time, spaced 360 to 600 ticks apart, placed within its behaviour's distance band and facing
 * the player, and none at all without a player.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.AlexbrineEntity;
import net.mcreator.thecompanion.entity.AlexbrineEntity.Behavior;
import net.minecraft.world.phys.Vec3;

class AlexbrineSpawningTest {
	/**
	 * Flat distance band, minimum and maximum in blocks, for each behaviour; the minimum is
	 * checked 1.5 blocks loose.
	 */
	private static final Map<Behavior, int[]> DISTANCES = Map.of(Behavior.STATIC, new int[] { 8, 15 }, Behavior.FOLLOW, new int[] { 30, 50 }, Behavior.AGGRESSIVE,
			new int[] { 40, 70 }, Behavior.PLACE_DOORS, new int[] { 40, 70 }, Behavior.TOUCH_PLAYER, new int[] { 30, 50 }, Behavior.DESPAWN_QUICK, new int[] { 20, 40 });

	@Test
	void oneAlexbrineSpawnsEveryIntervalAtItsBehavioursDistanceFacingThePlayer() {
		TestWorld world = new TestWorld();
		for (int spawns = 0; spawns < 12; spawns++) {
			int waited = 0;
			// The post-increment caps the wait: if nothing spawns, waited ends at 601 and the
			// interval assertion fails.
			while (world.level.liveEntities(AlexbrineEntity.class).isEmpty() && waited++ < 600)
				world.tick(1);
			// The first lower bound is 358 rather than 360, matching the two server ticks
			// TestWorld's constructor already ran.
			assertTrue(waited >= (spawns == 0 ? 358 : 360) && waited <= 600, "interval " + waited);
			assertEquals(1, world.level.liveEntities(AlexbrineEntity.class).size());
			AlexbrineEntity alexbrine = world.level.liveEntities(AlexbrineEntity.class).get(0);
			int[] range = DISTANCES.get(alexbrine.getBehavior());
			double distance = world.flatDistance(alexbrine, world.player);
			assertTrue(distance >= range[0] - 1.5 && distance <= range[1], alexbrine.getBehavior() + " at " + distance);
			Vec3 toPlayer = world.player.m_20182_().m_82546_(alexbrine.m_20182_()).m_82541_();
			// The dot product of its facing with the unit vector to the player must exceed 0.99,
			// about 8 degrees off at most.
			assertTrue(alexbrine.m_20154_().m_82526_(toPlayer) > 0.99);
			assertFalse(alexbrine.f_21345_.goals.isEmpty());
			// Removing it lets the next loop wait for a fresh spawn, since only one is ever live.
			alexbrine.m_146870_();
		}
	}

	@Test
	void noAlexbrineSpawnsWithNoPlayer() {
		TestWorld world = new TestWorld();
		// With the only player removed, 700 ticks, more than the 600-tick cap, must spawn nothing.
		world.player.m_146870_();
		world.tick(700);
		assertTrue(world.level.liveEntities(AlexbrineEntity.class).isEmpty());
	}
}

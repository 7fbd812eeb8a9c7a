/*
 * Tests an AlexbrineEntity spawned at the centre of a block in a fresh TestWorld. It checks which
 * goals each Behavior installs, that FOLLOW halts while the player looks at it, what any hurt
 * does, and when the DESPAWN_QUICK goal may start. JUnit builds a new instance per test method, so
 * each test gets its own world and entity.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.AlexbrineEntity;
import net.mcreator.thecompanion.entity.AlexbrineEntity.Behavior;
import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.mcreator.thecompanion.init.TheCompanionModSounds;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.goal.Goal;

class AlexbrineEntityTest {
	private final TestWorld world = new TestWorld();
	private final AlexbrineEntity alexbrine = world.spawn(TheCompanionModEntities.ALEXBRINE, 0.5, 64, 0.5);

	@Test
	void setBehaviorInstallsThatBehavioursGoals() {
		// Before any setBehavior call, the goal selector already holds a look-at-player goal in
		// its first slot.
		assertEquals("LookAtPlayerGoal", alexbrine.f_21345_.goals.get(0).goal.getClass().getSimpleName());
		// Expected selector contents, rendered as priority plus simple class name. Every behaviour
		// keeps LookAtPlayerGoal, at priority 2 whenever a movement goal takes priority 1.
		Map<Behavior, String> goals = Map.of(Behavior.STATIC, "[1 LookAtPlayerGoal]", Behavior.FOLLOW, "[1 FollowPlayerGoal, 2 LookAtPlayerGoal]", Behavior.AGGRESSIVE,
				"[1 FollowPlayerGoal, 2 LookAtPlayerGoal]", Behavior.PLACE_DOORS, "[1 OpenDoorGoal, 2 LookAtPlayerGoal]", Behavior.TOUCH_PLAYER,
				"[1 FollowPlayerGoal, 2 LookAtPlayerGoal]", Behavior.DESPAWN_QUICK, "[1 DespawnOnLowHealthGoal, 2 LookAtPlayerGoal]");
		goals.forEach((behavior, expected) -> {
			// setBehavior is called repeatedly on the same entity, so each call must replace the
			// earlier goals; otherwise the rendered lists would grow.
			alexbrine.setBehavior(behavior);
			assertEquals(expected, alexbrine.f_21345_.goals.stream().map(g -> g.priority + " " + g.goal.getClass().getSimpleName()).toList().toString());
		});
	}

	/** Puts the player 10 blocks from the Alexbrine, turned by the given yaw from facing it, and ticks once. */
	private boolean walksOnWhenPlayerAt(double dx, double dz, float turn) {
		alexbrine.m_7678_(0.5, 64, 0.5, 0, 0);
		// Yaw pointing from the player back at the Alexbrine, atan2(dx, -dz). For example, dx 10
		// and dz 0 gives 90 degrees, and dx 0 and dz 10 gives 180. Adding turn rotates off that
		// line, so 180 faces directly away.
		float facing = (float) Math.toDegrees(Math.atan2(dx, -dz));
		world.player.m_7678_(0.5 + dx, 64, 0.5 + dz, facing + turn, 0);
		world.tick(1);
		// Reads a false m_26571_ after one tick as the Alexbrine still walking.
		return !alexbrine.m_21573_().m_26571_();
	}

	@Test
	void followStopsWhileThePlayerOnAnySideLooksWithin45Degrees() {
		alexbrine.setBehavior(Behavior.FOLLOW);
		// All four compass sides, 10 blocks out: facing it (turn 0) must stop it, and facing away
		// (turn 180) must let it walk.
		for (double[] side : new double[][] { { 10, 0 }, { -10, 0 }, { 0, 10 }, { 0, -10 } }) {
			assertFalse(walksOnWhenPlayerAt(side[0], side[1], 0), "watched from " + side[0] + ", " + side[1]);
			assertTrue(walksOnWhenPlayerAt(side[0], side[1], 180), "not watched from " + side[0] + ", " + side[1]);
		}
		// The edge of the watched cone: a 44 degree turn still stops it and 45 does not, so the
		// check is strictly below 45 degrees.
		assertFalse(walksOnWhenPlayerAt(10, 0, 44));
		assertTrue(walksOnWhenPlayerAt(10, 0, 45));
	}

	@Test
	void anyHurtEndsItWithParticlesItsLaughterAndASound() {
		// A single point of player damage removes it at once. The level records the mod's laughter
		// sound then a vanilla sound, and one particle type, in that order.
		alexbrine.m_6469_(new DamageSource(world.player), 1);
		assertTrue(alexbrine.isRemoved());
		assertEquals(List.of(TheCompanionModSounds.LAUGHTER_ALEXBRINE.get(), SoundEvents.f_11852_), world.level.sounds);
		assertEquals(List.of(ParticleTypes.f_123762_), world.level.particles);
	}

	@Test
	void despawnQuickGoalCanStartOnlyBelowHalfHealth() {
		// DESPAWN_QUICK puts DespawnOnLowHealthGoal in slot 0, so the goal is read from there
		// after setBehavior.
		alexbrine.setBehavior(Behavior.DESPAWN_QUICK);
		Goal goal = alexbrine.f_21345_.goals.get(0).goal;
		// With the 40 health LoadingTest expects, 20 damage leaves exactly half and m_8036_ must
		// still refuse. A fresh entity takes 20.5 so the first one's damage does not add up; that
		// drops it just below half, where the goal may start.
		alexbrine.m_6469_(DamageSource.f_19315_, 20);
		assertFalse(goal.m_8036_());
		AlexbrineEntity other = world.spawn(TheCompanionModEntities.ALEXBRINE, 0.5, 64, 0.5);
		other.setBehavior(Behavior.DESPAWN_QUICK);
		other.m_6469_(DamageSource.f_19315_, 20.5F);
		assertTrue(other.f_21345_.goals.get(0).goal.m_8036_());
	}
}

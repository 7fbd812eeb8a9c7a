/*
 * Checks CompanionEntity's goals, its randomly drawn behaviours, its damage rules and the player
 * lookup. Each test seeds the tick procedure's static Random with CALM, which starts no stalk or
 * aggression, then spawns a companion six blocks ahead of the player. The companion's own random
 * is pinned with TestWorld.Fixed, so the drawn behaviour (0 IDLE, 1 FOLLOW, 2 AVOID_LOOK, 3
 * WANDER) is known.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

class CompanionEntityTest {
	private final TestWorld world = new TestWorld();
	private CompanionEntity companion;

	@BeforeEach
	void spawnCompanion() throws Exception {
		// The Random is static, so it is reseeded before every test; otherwise draws would carry
		// over from earlier tests.
		TestWorld.seedTickProcedure(TestWorld.CALM);
		companion = world.spawn(TheCompanionModEntities.COMPANION, 0.5, 64, 6.5);
	}

	@Test
	void goalsOpenDoorsRoamOnlyWithNoPlayerWithin12AndLookAtPlayers() {
		List<Class<?>> goals = companion.f_21345_.goals.stream().<Class<?>>map(g -> g.goal.getClass()).toList();
		assertEquals(List.of(OpenDoorGoal.class, CompanionEntity.ConditionalRoamGoal.class, LookAtPlayerGoal.class), goals);
		assertEquals(List.of(1, 2, 3), companion.f_21345_.goals.stream().map(g -> g.priority).toList());
		Goal roam = companion.f_21345_.goals.get(1).goal;
		// The fixed random lets roaming's own chance pass, so only the player's distance decides.
		companion.f_19796_ = new TestWorld.Fixed(0, 0.5);
		// At z 12.5 it is exactly 12 blocks from the player at z 0.5 and may not roam; at 13.5, 13
		// blocks away, it may.
		companion.m_7678_(0.5, 64, 12.5, 0, 0);
		assertFalse(roam.m_8036_());
		companion.m_7678_(0.5, 64, 13.5, 0, 0);
		assertTrue(roam.m_8036_());
	}

	@Test
	void eachRandomBehaviourActs() {
		PathNavigation navigation = companion.m_21573_();
		companion.f_19796_ = new TestWorld.Fixed(1, 0.5); // FOLLOW
		world.tick(1);
		// FOLLOW paths at speed 1.0 toward the player's z of 0.5.
		assertEquals(1.0, navigation.getSpeed());
		assertEquals(0.5, navigation.getTargetPos().f_82481_);

		companion = world.spawn(TheCompanionModEntities.COMPANION, 0.5, 64, 3.5);
		companion.f_19796_ = new TestWorld.Fixed(3, 0.9); // WANDER, once the companion stands still near the player
		world.tick(1);
		// Spawned three blocks from the player, WANDER with fraction 0.9 targets (4.5, 7.5): four
		// blocks further along each of x and z.
		assertEquals(List.of(4.5, 7.5), List.of(companion.m_21573_().getTargetPos().f_82479_, companion.m_21573_().getTargetPos().f_82481_));

		companion = world.spawn(TheCompanionModEntities.COMPANION, 0.5, 64, 8.5);
		companion.f_19796_ = new TestWorld.Fixed(0, 0.5); // IDLE
		world.tick(1);
		// IDLE at eight blocks leaves navigation reporting done.
		assertTrue(companion.m_21573_().m_26571_());

		companion = world.spawn(TheCompanionModEntities.COMPANION, 0.5, 64, 5.5);
		companion.f_19796_ = new TestWorld.Fixed(2, 0.5); // AVOID_LOOK: the player faces +z, toward it
		world.tick(1);
		// The player at z 0.5 faces +z, so the target 5 blocks further along z moves it away, at
		// speed 1.5.
		assertEquals(companion.m_20189_() + 5, companion.m_21573_().getTargetPos().f_82481_, 1e-9); // 5 blocks further away
		assertEquals(1.5, companion.m_21573_().getSpeed());
		// Drawing 0.1 on the next tick makes it vanish instead of fleeing again.
		companion.f_19796_ = new TestWorld.Fixed(2, 0.1);
		world.tick(1);
		assertTrue(companion.isRemoved());
	}

	@Test
	void behaviourChangesAfter200To599Ticks() {
		// The duration spans 200 to 599 ticks, so the fixed draw of 1 gives 201. The IDLE random
		// set next is only consulted once that runs out.
		companion.f_19796_ = new TestWorld.Fixed(1, 0.5); // FOLLOW for 201 ticks
		world.tick(1);
		companion.f_19796_ = new TestWorld.Fixed(0, 0.5); // then IDLE
		// After 200 more ticks it still has a path; the tick after that switches to IDLE and stops
		// it.
		world.tick(200);
		assertFalse(companion.m_21573_().m_26571_());
		world.tick(1);
		assertTrue(companion.m_21573_().m_26571_());
	}

	@Test
	void noFallOrDrownDamageButOtherHurtWithSoundsAndNoDespawning() {
		// Two sources are refused outright, returning false with health left at 20. Player damage
		// is accepted, 20 to 15, and 15 more kills it.
		assertFalse(companion.m_6469_(DamageSource.f_19315_, 5));
		assertFalse(companion.m_6469_(DamageSource.f_19312_, 5));
		assertEquals(20.0F, companion.m_21223_());
		assertTrue(companion.m_6469_(new DamageSource(world.player), 5));
		assertEquals(15.0F, companion.m_21223_());
		companion.m_6469_(new DamageSource(world.player), 15);
		// Sounds are compared by resource location: hurt, hurt, then death.
		assertEquals(List.of(new SoundEvent(new ResourceLocation("entity.generic.hurt")), new SoundEvent(new ResourceLocation("entity.generic.hurt")),
				new SoundEvent(new ResourceLocation("entity.generic.death"))), world.level.sounds);
		// m_6785_ returns false even at 1000.
		assertFalse(companion.m_6785_(1000));
	}

	@Test
	void findCompanionForPlayerLooksWithin64Blocks() {
		// Found within 64 blocks; moved to x 70, 69.5 blocks from the player, it is not found.
		assertSame(companion, CompanionEntity.findCompanionForPlayer(world.player));
		companion.m_7678_(70, 64, 0, 0, 0);
		assertNull(CompanionEntity.findCompanionForPlayer(world.player));
	}
}

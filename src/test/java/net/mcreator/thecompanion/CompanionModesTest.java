/*
 * Exercises companion modes the tick procedure starts: stalking, eating to heal, and turning
 * aggressive. Two companions stand at z 10.5 and 20.5, their own random pinned to AVOID_LOOK, and
 * the player turns away so that behaviour leaves them still. That way only the seeded procedure
 * moves them.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;

class CompanionModesTest {
	private final TestWorld world = new TestWorld();
	// AVOID_LOOK, so their own behaviour leaves them be
	private final CompanionEntity companion = world.companion(10.5, 2), other = world.companion(20.5, 2);
	{
		// Runs as an instance initializer after the field companions are spawned, so the player
		// turns before any test ticks.
		world.player.m_7678_(0.5, 64, 0.5, 180, 0); // facing away from the companions
	}

	@Test
	void stalksFromInFrontOfThePlayer() throws Exception {
		// STALK's first draw starts a stalk. Within one tick the companion moves to (0.5, -2.0),
		// 2.5 blocks in front of the player, who now faces -z.
		TestWorld.seedTickProcedure(TestWorld.STALK);
		world.tick(1);
		assertEquals(0.5, companion.m_20185_(), 1e-9);
		assertEquals(-2.0, companion.m_20189_(), 1e-9);
	}

	@Test
	void eatsAndHealsBelow70PercentHealthWhileAnotherWalksOn() throws Exception {
		TestWorld.seedTickProcedure(TestWorld.CALM);
		// 6 damage takes it from 20 to 14, exactly 70 percent, which does not start eating. One
		// more point, down to 13, puts f_42406_ in its main hand.
		companion.m_6469_(new DamageSource(null), 6);
		world.tick(1);
		assertTrue(companion.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
		companion.m_6469_(new DamageSource(null), 1);
		world.tick(1);
		assertSame(Items.f_42406_, companion.m_6844_(EquipmentSlot.MAINHAND).item);
		// Over 60 ticks the other companion must walk more than 5 blocks along -z. Meanwhile the
		// eater heals to between 17 and 19, empties its hand and plays both recorded sounds.
		double z = other.m_20189_();
		world.tick(60);
		assertTrue(other.m_20189_() < z - 5);
		assertTrue(companion.m_21223_() >= 17 && companion.m_21223_() <= 19);
		assertTrue(companion.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
		assertTrue(world.level.sounds.containsAll(List.of(SoundEvents.f_11912_, SoundEvents.f_12321_)));
	}

	@Test
	void turnsAggressiveWhenAPlayerHurtsItAndAttacksEvery20Ticks() throws Exception {
		TestWorld.seedTickProcedure(TestWorld.CALM);
		companion.m_7678_(0.5, 64, 2.0, 0, 0);
		// One point of player damage makes the player its target; it chases at 1.3 while the other
		// keeps 0.4.
		companion.m_6469_(new DamageSource(world.player), 1);
		world.tick(1);
		assertSame(world.player, companion.getTarget());
		assertEquals(1.3, companion.m_21573_().getSpeed());
		assertEquals(0.4, other.m_21573_().getSpeed());
		// The first hit lands on the next tick, 20 to 15. Nineteen ticks pass with no hit, and the
		// twentieth brings it to 10, one 5-point attack per 20 ticks.
		assertEquals(15, world.player.m_21223_());
		world.tick(19);
		assertEquals(15, world.player.m_21223_());
		world.tick(1);
		assertEquals(10, world.player.m_21223_());
	}
}

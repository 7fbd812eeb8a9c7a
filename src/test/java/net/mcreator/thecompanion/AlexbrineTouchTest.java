/*
 * Checks what a player's touch does to an Alexbrine: it is removed with a sound and particles,
 * then one scenario runs, chosen by the level's random. touch pins that random with
 * TestWorld.Fixed, so the scenario index (0 shadow, 1 effects, 2 paper) is known and every
 * fractional draw is 0.5.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.AlexbrineEntity;
import net.mcreator.thecompanion.entity.PlayerShadowEntity;
import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class AlexbrineTouchTest {
	private final TestWorld world = new TestWorld();

	/** An Alexbrine next to the player, which the player touches in the next tick; the level's random picks the scenario. */
	private AlexbrineEntity touch(int scenario) {
		// The random is replaced before spawning, so each bounded int draw returns the scenario,
		// clipped below its bound.
		world.level.f_46441_ = new TestWorld.Fixed(scenario, 0.5);
		// One block east of the player, so one tick is enough for the touch.
		AlexbrineEntity alexbrine = world.spawn(TheCompanionModEntities.ALEXBRINE, 1.5, 64, 0.5);
		world.tick(1);
		assertTrue(alexbrine.isRemoved());
		assertEquals(SoundEvents.f_11689_, world.level.sounds.get(0));
		assertEquals(ParticleTypes.f_123762_, world.level.particles.get(0));
		return alexbrine;
	}

	@Test
	void aPlayerShadowWithThePlayersEquipmentAndNameAppearsWithAScrambledMessage() {
		ItemStack sword = new ItemStack(Items.f_42386_), helmet = new ItemStack(Items.f_42390_);
		world.player.m_8061_(EquipmentSlot.MAINHAND, sword);
		world.player.m_8061_(EquipmentSlot.HEAD, helmet);
		touch(0);
		PlayerShadowEntity shadow = world.level.liveEntities(PlayerShadowEntity.class).get(0);
		// The shadow gets copies: the same item types in the main hand and head slots, but not the
		// player's own stack objects.
		assertSame(Items.f_42386_, shadow.m_6844_(EquipmentSlot.MAINHAND).item);
		assertNotSame(sword, shadow.m_6844_(EquipmentSlot.MAINHAND));
		assertSame(Items.f_42390_, shadow.m_6844_(EquipmentSlot.HEAD).item);
		assertNotSame(helmet, shadow.m_6844_(EquipmentSlot.HEAD));
		assertEquals("Steve", shadow.m_7755_().getString());
		// With the fixed draws, it lands at (-2.5, 64, -2.5), three blocks off the player on both
		// horizontal axes.
		assertEquals(List.of(-2.5, 64.0, -2.5), List.of(shadow.m_20185_(), shadow.m_20186_(), shadow.m_20189_()));
		Component message = world.player.messages.get(0);
		// The message is dark purple and in a scrambled style, so only its length is compared with
		// the sentence.
		assertEquals(List.of(ChatFormatting.DARK_PURPLE, ChatFormatting.OBFUSCATED), message.styles);
		assertEquals("They are never alone...".length(), message.getString().length());
	}

	@Test
	void blindnessAndNauseaThenTheCameraTurns() {
		touch(1);
		// Two effects of 21 ticks, neither ambient nor visible; the second is at amplifier 1.
		assertEquals(List.of(new MobEffectInstance(MobEffects.f_19610_, 21, 0, false, false), new MobEffectInstance(MobEffects.f_19604_, 21, 1, false, false)),
				world.player.effects);
		world.tick(25);
		// 25 ticks later, past the effects' 21 ticks, m_146908_ reads 180 where the player started
		// at 0.
		assertEquals(180.0F, world.player.m_146908_());
	}

	@Test
	void aNonEmptySlotBecomesAPaperNamedWithFiveCapitals() {
		touch(2);
		// An empty slot 2 stays empty. The slot is then filled and the sound and particle lists
		// cleared, so touch's index-0 checks see only the second touch.
		assertTrue(world.player.m_150109_().m_8020_(2).m_41619_());
		world.player.m_150109_().m_6836_(2, new ItemStack(Items.f_42406_));
		world.level.sounds.clear();
		world.level.particles.clear();
		touch(2);
		ItemStack paper = world.player.m_150109_().m_8020_(2);
		// The stack becomes item f_42516_ with a gray name of five capitals; the fixed random
		// makes every letter the same.
		assertSame(Items.f_42516_, paper.item);
		assertEquals("CCCCC", paper.hoverName.getString());
		assertEquals(List.of(ChatFormatting.GRAY), paper.hoverName.styles);
	}
}

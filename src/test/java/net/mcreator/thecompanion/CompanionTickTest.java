/*
 * Tests how the tick procedure moves the companion around the player: sharing the player's
 * vehicle, keeping by a gliding player, following, pillaring up, digging down and clearing its
 * path. Each test seeds the procedure's Random with CALM and starts an IDLE companion five blocks
 * ahead. Blocks are placed by hand into the otherwise flat level.
 */
package net.mcreator.thecompanion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;

class CompanionTickTest {
	private final TestWorld world = new TestWorld();
	private CompanionEntity companion;

	@BeforeEach
	void spawnCompanion() throws Exception {
		TestWorld.seedTickProcedure(TestWorld.CALM);
		// IDLE keeps its own behaviour from pathing, so movement comes from the tick procedure.
		companion = world.companion(5.5, 0); // IDLE
	}

	private Block blockAt(int x, int y, int z) {
		return world.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	@Test
	void ridesThePlayersBoatOrHorseAndStaysByAGlidingPlayer() {
		for (Entity vehicle : List.of(new Boat(world.level), new Horse(world.level))) {
			companion = world.companion(5.5, 0);
			// A fresh companion for each vehicle; after one tick it must ride the vehicle the
			// player mounted.
			world.player.m_7998_(vehicle, true);
			world.tick(1);
			assertSame(vehicle, companion.m_20202_());
		}
		world.player.m_7998_(null, true);
		// Dismounted and gliding, the player draws it to (1.5, 64, 1.5) in one tick, one block off
		// on each horizontal axis.
		world.player.fallFlying = true;
		world.tick(1);
		assertEquals(List.of(1.5, 64.0, 1.5), List.of(companion.m_20185_(), companion.m_20186_(), companion.m_20189_()));
	}

	@Test
	void followsThePlayerFromADistance() {
		world.tick(1);
		// It follows at speed 0.4 and closes in from z 5.5; at z 4.0, 3.5 blocks away, it stays
		// put.
		assertEquals(0.4, companion.m_21573_().getSpeed());
		assertTrue(companion.m_20189_() < 5.5);
		companion.m_7678_(0.5, 64, 4.0, 0, 0);
		world.tick(1);
		assertEquals(4.0, companion.m_20189_());
	}

	/** The companion with its AI off, so that only the tick procedure moves it, after it has stood one tick on the ground. */
	private void scene(double playerY, double companionX) {
		companion.m_21557_(true);
		world.tick(1);
		// Positions are set after the settling tick, so that tick cannot shift them.
		world.player.m_7678_(0.5, playerY, 0.5, 0, 0);
		companion.m_7678_(companionX, 64, 0.5, 0, 0);
	}

	@Test
	void pillarsUpUnderAPlayerAboveBreakingTheBlockOverItsHead() {
		// Player six blocks up, companion one block east, a block over its head. After 40 ticks,
		// f_50493_ must fill heights 64 and 65, it must hold f_42390_, and it must stand at y 66
		// or higher.
		scene(70, 1.5);
		world.level.m_46597_(new BlockPos(1, 65, 0), Blocks.f_50652_.m_49966_());
		world.tick(40);
		assertSame(Blocks.f_50493_, blockAt(1, 64, 0));
		assertSame(Blocks.f_50493_, blockAt(1, 65, 0));
		assertSame(Items.f_42390_, companion.m_6844_(EquipmentSlot.MAINHAND).item);
		assertTrue(companion.m_20186_() >= 66);
	}

	@Test
	void digsDownToAPlayerBelowFillingTheHoleItFallsInButNeverThroughGrass() {
		scene(58, 2.5);
		// A strength-2 block under its feet breaks in one tick with f_42386_ in hand. Over 40
		// ticks it then sinks below 63, with f_50493_ filled under it.
		world.level.m_46597_(new BlockPos(2, 63, 0), new Block(2).m_49966_());
		world.tick(1);
		assertSame(Blocks.AIR, blockAt(2, 63, 0));
		assertSame(Items.f_42386_, companion.m_6844_(EquipmentSlot.MAINHAND).item);
		world.tick(40);
		assertTrue(companion.m_20186_() < 63);
		assertSame(Blocks.f_50493_, blockAt(2, (int) companion.m_20186_() - 1, 0));

		// Grass is never broken: after 40 ticks on it the companion is still at 64 and the block
		// is in place.
		world.level.m_46597_(new BlockPos(2, 63, 0), Blocks.f_50440_.m_49966_());
		companion.m_7678_(2.5, 64, 0.5, 0, 0);
		world.tick(40);
		assertEquals(64.0, companion.m_20186_());
		assertSame(Blocks.f_50440_, blockAt(2, 63, 0));
	}

	@Test
	void opensDoorsJumpsOrBreaksBlocksInItsWayWithTheToolForTheirResistance() {
		// A door one block ahead at z 4 is opened in one tick, not broken.
		DoorBlock door = new DoorBlock(3);
		world.level.m_46597_(new BlockPos(0, 64, 4), door.m_49966_());
		world.tick(1);
		assertTrue(world.level.m_8055_(new BlockPos(0, 64, 4)).m_61143_(DoorBlock.f_52727_));

		world.level.m_46597_(new BlockPos(0, 64, 4), Blocks.f_50652_.m_49966_());
		// A single cobblestone at foot height is jumped. y is 64.42 after one tick, and by 30
		// ticks it is back on the ground at a whole-block height.
		companion.m_7678_(0.5, 64, 5.5, 0, 0);
		world.tick(1);
		assertEquals(64.42, companion.m_20186_(), 1e-9);
		world.tick(29);
		assertTrue(companion.m_20096_());
		assertEquals(Math.floor(companion.m_20186_()), companion.m_20186_());

		world.level.m_46597_(new BlockPos(0, 65, 4), Blocks.f_50652_.m_49966_());
		// With a block above as well it must break through, and the block's value picks the tool:
		// 3.5 gives f_42390_, 3 and 1.5 give f_42386_, and 1 gives f_42421_.
		Map<Block, Item> tools = Map.of(new Block(3.5F), Items.f_42390_, new Block(3), Items.f_42386_, new Block(1.5F), Items.f_42386_, new Block(1), Items.f_42421_);
		tools.forEach((block, tool) -> {
			world.level.m_46597_(new BlockPos(0, 64, 4), block.m_49966_());
			// Reset each time so every block is met from the same spot.
			companion.m_7678_(0.5, 64, 5.5, 0, 0);
			world.tick(1);
			assertSame(Blocks.AIR, blockAt(0, 64, 4));
			assertSame(tool, companion.m_6844_(EquipmentSlot.MAINHAND).item);
		});

		// Grass at foot height stays, even with the cobblestone still above it.
		world.level.m_46597_(new BlockPos(0, 64, 4), Blocks.f_50440_.m_49966_());
		companion.m_7678_(0.5, 64, 5.5, 0, 0);
		world.tick(1);
		assertSame(Blocks.f_50440_, blockAt(0, 64, 4));
	}
}

package net.mcreator.thecompanion;

import java.lang.reflect.Field;
import java.util.Random;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.mcreator.thecompanion.procedures.CompanionOnEntityTickUpdateProcedure;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** The mod loaded by the host as a client, with a flat overworld and one player at (0.5, 64, 0.5) facing +z. */
class TestWorld {
	final MinecraftServer server;
	final ServerLevel level;
	final ServerPlayer player;

	/** The companion hidden at the first level load, once the player is there, is removed with its cobblestone. */
	TestWorld() {
		this(false);
	}

	TestWorld(boolean hiddenSpawn) {
		try {
			ModLoader.load(Dist.CLIENT);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		server = new MinecraftServer();
		level = server.m_129880_(Level.f_46428_);
		player = new ServerPlayer(level, "Steve");
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		server.tick(); // the first tick passes with no player
		level.m_7967_(player);
		if (!hiddenSpawn) {
			server.tick();
			level.liveEntities(CompanionEntity.class).forEach(Entity::m_146870_);
			level.blocks.clear();
		}
	}

	<T extends Entity> T spawn(RegistryObject<EntityType<T>> type, double x, double y, double z) {
		T entity = type.get().m_20615_(level);
		entity.m_7678_(x, y, z, 0, 0);
		level.m_7967_(entity);
		return entity;
	}

	/** A companion at (0.5, 64, z) whose own random always picks the given behaviour (0 IDLE, 1 FOLLOW, 2 AVOID_LOOK, 3 WANDER). */
	CompanionEntity companion(double z, int behaviour) {
		CompanionEntity companion = spawn(TheCompanionModEntities.COMPANION, 0.5, 64, z);
		companion.f_19796_ = new Fixed(behaviour, 0.5);
		return companion;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	double flatDistance(Entity a, Entity b) {
		return Math.hypot(a.m_20185_() - b.m_20185_(), a.m_20189_() - b.m_20189_());
	}

	/** A seed whose first thousand draws start no stalk and no sudden aggression in the tick procedure. */
	static final long CALM = 18527;
	/** A seed whose first draw starts a stalk in the tick procedure. */
	static final long STALK = 5133;

	/** Seeds the static Random that the companion's tick procedure draws from, so that its draws are known. */
	static void seedTickProcedure(long seed) throws Exception {
		seedRandom(CompanionOnEntityTickUpdateProcedure.class, seed);
	}

	static void seedRandom(Class<?> owner, long seed) throws Exception {
		for (Field field : owner.getDeclaredFields())
			if (field.getType() == Random.class) {
				field.setAccessible(true);
				((Random) field.get(null)).setSeed(seed);
			}
	}

	/** A random source that always gives the same value, kept below each bound. */
	static class Fixed extends RandomSource {
		final int value;
		final double fraction;

		Fixed(int value, double fraction) {
			this.value = value;
			this.fraction = fraction;
		}

		@Override
		public int m_188503_(int bound) {
			return Math.min(value, bound - 1);
		}

		@Override
		public double m_188500_() {
			return fraction;
		}

		@Override
		public float m_188501_() {
			return (float) fraction;
		}
	}
}

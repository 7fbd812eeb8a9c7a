// Stand-in for Minecraft's Level: a flat world (stone below y 64, air above, changed blocks kept in a map)
// with its entities, and the sounds played and particles sent in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
	public final boolean f_46443_;
	public RandomSource f_46441_ = new RandomSource();
	private final ResourceKey<Level> dimension;
	public final List<Entity> entities = new ArrayList<>();
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<ParticleTypes> particles = new ArrayList<>();
	public long dayTime;

	public Level(boolean clientSide, ResourceKey<Level> dimension) {
		f_46443_ = clientSide;
		this.dimension = dimension;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	/** The entities of a class that are not removed. */
	public <T> List<T> liveEntities(Class<T> type) {
		return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e)).map(type::cast).toList();
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return liveEntities(type).stream().filter(e -> e.m_20191_().intersects(box)).toList();
	}

	public List<Entity> m_45933_(Entity except, AABB box) {
		return m_45976_(Entity.class, box).stream().filter(e -> e != except).toList();
	}

	public List<? extends Player> m_6907_() {
		return liveEntities(Player.class);
	}

	public Player m_45930_(Entity entity, double distance) {
		return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false);
	}

	/**
	 * creativeOnly is ignored and spectators are not skipped; a negative distance still limits the
	 * search, where Minecraft treats it as no limit.
	 */
	public Player m_45924_(double x, double y, double z, double distance, boolean creativeOnly) {
		Player nearest = null;
		double best = distance * distance;
		for (Player player : m_6907_()) {
			Vec3 offset = player.m_20182_().m_82492_(x, y, z);
			double distanceSquared = offset.m_82526_(offset);
			if (distanceSquared <= best) {
				best = distanceSquared;
				nearest = player;
			}
		}
		return nearest;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, (pos.m_123342_() < 64 ? Blocks.STONE : Blocks.AIR).m_49966_());
	}

	/**
	 * Flags are ignored and true always comes back; Minecraft returns false for an unchanged block
	 * or a position outside the world.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	/**
	 * dropBlock is ignored: nothing drops and no break effect plays, unlike Minecraft.
	 */
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		return !m_8055_(pos).m_60795_() && m_46597_(pos, Blocks.AIR.m_49966_());
	}

	public void m_7106_(ParticleTypes particle, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(particle);
	}

	/** The first air block above the highest block that is not air, at the position's x and z. */
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		BlockPos top = new BlockPos(pos.m_123341_(), m_151558_(), pos.m_123343_());
		while (m_8055_(top.m_7495_()).m_60795_())
			top = top.m_7495_();
		return top;
	}

	public int m_141937_() {
		return -64;
	}

	public int m_151558_() {
		return 320;
	}

	public long m_46468_() {
		return dayTime;
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}
}

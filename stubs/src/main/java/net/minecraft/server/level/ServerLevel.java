// Stand-in for Minecraft's ServerLevel: a Level on the server, with its players.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(false, dimension);
		this.server = server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		return liveEntities(ServerPlayer.class);
	}

	public int m_8767_(ParticleTypes particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(particle);
		// Returns the particle count, unlike Minecraft, which returns how many players were sent
		// the particles.
		return count;
	}
}

/*
 * Spawns at most one Alexbrine entity at a time on a randomized server-tick countdown. A static
 * timer is shared by every level and is reset to 360–600 ticks on each server-level load. It drops
 * by one at the end of every server tick. When it runs out, onServerTick takes the level m_129880_
 * returns for Level.f_46428_, checks that no Alexbrine exists there and that a player is present,
 * then picks a random player and a random behavior. The three-argument spawnFarFromPlayer picks a
 * distance band from the behavior, asks getFarSpawnPosition for a position, turns the entity
 * toward the player and adds it.
 */
package net.mcreator.thecompanion.events;

import java.util.List;
import java.util.Random;

import net.mcreator.thecompanion.entity.AlexbrineEntity;
import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AlexbrineNaturalSpawningConditionProcedure {
    /**
     * Shared by all levels and decremented once per END-phase server tick; any value at or below
     * zero triggers an attempt. It starts at 0, so if no level load has set it, the first tick
     * drops it to -1 and an attempt runs at once.
     */
    private static int randomSpawnTimer = 0;
    private static final int TICKS_MIN = 360;
    private static final int TICKS_MAX = 600;
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Every server-side level passes this check, so each dimension that loads restarts the
        // countdown.
        if (!(event.getLevel() instanceof ServerLevel world)) return;
        randomSpawnTimer = getRandomInterval();
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so the timer drops by exactly one per server tick instead of
        // two.
        if (event.phase != TickEvent.Phase.END) return;

        randomSpawnTimer--;

        if (randomSpawnTimer > 0) return;

        MinecraftServer server = event.getServer();
        if (server == null) return;

        // The null-world, existing-entity and no-player exits all redraw the interval, so a
        // blocked attempt waits another 360–600 ticks instead of retrying on every tick.
        ServerLevel world = server.m_129880_(Level.f_46428_);
        if (world == null) {
            randomSpawnTimer = getRandomInterval();
            return;
        }

        if (!canSpawnAnother(world)) {
            randomSpawnTimer = getRandomInterval();
            return;
        }

        List<ServerPlayer> players = world.m_6907_();
        if (players.isEmpty()) {
            randomSpawnTimer = getRandomInterval();
            return;
        }

        ServerPlayer player = players.get(RANDOM.nextInt(players.size()));
        
        // Seleccionar comportamiento aleatorio para el spawn lejano
        AlexbrineEntity.Behavior[] behaviors = AlexbrineEntity.Behavior.values();
        // Each behavior constant is equally likely, and the choice decides both the spawn distance
        // band and the behavior set on the entity.
        AlexbrineEntity.Behavior chosen = behaviors[RANDOM.nextInt(behaviors.length)];
        
        spawnFarFromPlayer(world, player, chosen);

        // Redrawn even when spawnFarFromPlayer found no position and spawned nothing.
        randomSpawnTimer = getRandomInterval();
    }

    private static int getRandomInterval() {
        // nextInt(241) yields 0–240, so the result spans 360–600 inclusive; a draw of 100 gives
        // 460 ticks.
        return TICKS_MIN + RANDOM.nextInt((TICKS_MAX - TICKS_MIN) + 1);
    }

    private static void spawnFarFromPlayer(ServerLevel world, ServerPlayer player) {
        // Aparecer a 30-60 bloques
        BlockPos spawnPos = getFarSpawnPosition(world, player, 30, 60);
        if (spawnPos == null) return;

        AlexbrineEntity alexbrine = new AlexbrineEntity(
            TheCompanionModEntities.ALEXBRINE.get(),
            world
        );

        // Calcular rotación hacia el jugador
        Vec3 dir = player.m_20182_().m_82492_(
            spawnPos.m_123341_() + 0.5,
            spawnPos.m_123342_(),
            spawnPos.m_123343_() + 0.5
        ).m_82541_();
        float yaw = (float) Math.toDegrees(Math.atan2(dir.f_82481_, dir.f_82479_)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.asin(dir.f_82480_));

        alexbrine.m_7678_(
            spawnPos.m_123341_() + 0.5,
            spawnPos.m_123342_(),
            spawnPos.m_123343_() + 0.5,
            yaw,
            pitch
        );
        
        world.m_7967_(alexbrine);
    }

    private static void spawnFarFromPlayer(ServerLevel world, ServerPlayer player, AlexbrineEntity.Behavior behavior) {
        // Diferentes rangos según el comportamiento
        int minDist = 30;
        int maxDist = 50;
        
        // Every branch, including default, overwrites the values set above, so the switch alone
        // decides the band; for example STATIC gives a radius of 8–15.
        switch (behavior) {
            case STATIC -> {
                // Static aparece muy cerca (8-15 bloques)
                minDist = 8;
                maxDist = 15;
            }
            case DESPAWN_QUICK -> {
                // Quick despawn aparece cerca (20-40 bloques)
                minDist = 20;
                maxDist = 40;
            }
            case AGGRESSIVE, PLACE_DOORS -> {
                // Agresivos/Laberinto aparecen más lejos (40-70 bloques)
                minDist = 40;
                maxDist = 70;
            }
            default -> {
                // Resto: distancia normal (30-50 bloques)
                minDist = 30;
                maxDist = 50;
            }
        }
        
        BlockPos spawnPos = getFarSpawnPosition(world, player, minDist, maxDist);
        if (spawnPos == null) return;

        AlexbrineEntity alexbrine = new AlexbrineEntity(
            TheCompanionModEntities.ALEXBRINE.get(),
            world
        );

        // Calcular rotación hacia el jugador
        Vec3 dir = player.m_20182_().m_82492_(
            spawnPos.m_123341_() + 0.5,
            spawnPos.m_123342_(),
            spawnPos.m_123343_() + 0.5
        ).m_82541_();
        // dir points from the spawn center to the player. Yaw is atan2(z, x) in degrees minus 90:
        // a player due +X gives dir (1,0,0), atan2 0 and yaw -90. Pitch is the negated arcsine of
        // dir's y, so a player above the spawn gives a negative pitch.
        float yaw = (float) Math.toDegrees(Math.atan2(dir.f_82481_, dir.f_82479_)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.asin(dir.f_82480_));

        alexbrine.m_7678_(
            spawnPos.m_123341_() + 0.5,
            spawnPos.m_123342_(),
            spawnPos.m_123343_() + 0.5,
            yaw,
            pitch
        );
        
        // Asignar el comportamiento antes de añadirlo al mundo
        alexbrine.setBehavior(behavior);
        
        world.m_7967_(alexbrine);
    }

    private static BlockPos getFarSpawnPosition(ServerLevel world, ServerPlayer player, int minDist, int maxDist) {
        BlockPos playerPos = player.m_20183_();

        // Intentar hasta 20 veces encontrar una posición válida
        for (int i = 0; i < 20; i++) {
            // The radius is an integer in [minDist, maxDist] and the offsets are truncated toward
            // zero, so the real distance can fall slightly short of minDist: angle π/4 with radius
            // 40 gives 28.28 → dx 28, dz 28, about 39.6 blocks.
            double angle = RANDOM.nextDouble() * 2 * Math.PI;
            int radius = minDist + RANDOM.nextInt(maxDist - minDist + 1);
            int dx = (int) (Math.cos(angle) * radius);
            int dz = (int) (Math.sin(angle) * radius);

            BlockPos candidate = playerPos.m_7918_(dx, 0, dz);
            // Only the candidate's x and z matter, because the heightmap lookup supplies y; the
            // player's height does not limit the result.
            BlockPos ground = world.m_5452_(Heightmap.Types.MOTION_BLOCKING, candidate);

            // A sample is accepted only when m_60795_ holds for the ground position and for the
            // block above it; otherwise another sample is drawn.
            if (world.m_8055_(ground).m_60795_() && world.m_8055_(ground.m_7494_()).m_60795_()) {
                return ground;
            }
        }

        // Returned after 20 rejected samples, and callers then skip the spawn.
        return null;
    }

    private static boolean canSpawnAnother(ServerLevel world) {
        // Only entities between m_141937_ and m_151558_ within ±30000 are counted. A new one is
        // allowed only when none are found.
        AABB worldArea = new AABB(-30000, world.m_141937_(), -30000, 30000, world.m_151558_(), 30000);
        List<AlexbrineEntity> alexbrines = world.m_45976_(AlexbrineEntity.class, worldArea);
        return alexbrines.isEmpty();
    }

    public static boolean execute(Level world, double x, double y, double z) {
        // Always returns true, ignoring its arguments.
        return true;
    }
}

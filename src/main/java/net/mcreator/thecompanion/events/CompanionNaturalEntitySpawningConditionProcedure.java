/*
 * Spawns the Companion entity through two paths that share static state, keeping at most one
 * alive. On the first server-level load it queues a TickTask that places a block in front of the
 * first listed player and puts a companion under it, and it starts a countdown. At the end of each
 * server tick the countdown drops. At zero, onServerTick may remove a random companion. Then, if
 * none exist and a player is present, it spawns one 3–10 blocks away (20%) or 30–60 blocks away
 * (80%). Far spawns get a repeating check that removes the companion once the player has looked at
 * it long enough; intervals are shorter at night.
 */
package net.mcreator.thecompanion.events;

import java.util.List;
import java.util.Random;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CompanionNaturalEntitySpawningConditionProcedure {

    /**
     * Because this is static, the hidden spawn is scheduled only for the first level load in this
     * process. If no player is present when it runs, it is retried on the next tick.
     */
    private static boolean firstSpawnDone = false;
    /**
     * Shared by all levels and decremented once per END-phase server tick; any value at or below
     * zero triggers an attempt.
     */
    private static int randomSpawnTimer = 0;

    private static final int TICKS_MIN_NIGHT = 400;   // 20 s
    private static final int TICKS_MIN_DAY = 800;     // 40 s
    private static final int TICKS_MAX = 1200;        // 60 s
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel world)) return;

        // The flag is set before scheduling, so later level loads in the same process neither
        // queue another hidden spawn nor reset the timer.
        if (!firstSpawnDone) {
            firstSpawnDone = true;
            // Usar TickTask para spawnear en un tick posterior del servidor
            MinecraftServer server = world.m_7654_();
            if (server != null) {
                server.m_6937_(new TickTask(0, () -> {
                    spawnHiddenInFrontOfAnyPlayer(world);
                }));
            }
            // Drawn from this world's time of day at load.
            randomSpawnTimer = getRandomInterval(world);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        randomSpawnTimer--;
        if (randomSpawnTimer > 0) return;

        MinecraftServer server = event.getServer();
        if (server == null) return;

        ServerLevel world = server.m_129880_(Level.f_46428_);
        // Runs on every expiry before the spawn checks, so an existing companion has a 30% chance
        // of removal each time the timer fires.
        despawnRandomCompanion(world);
        // Every exit from here on redraws the interval, so a blocked attempt waits a full new
        // interval.
        if (world == null || !canSpawnAnother(world)) {
            randomSpawnTimer = getRandomInterval(world);
            return;
        }

        List<ServerPlayer> players = world.m_6907_();
        if (players.isEmpty()) {
            randomSpawnTimer = getRandomInterval(world);
            return;
        }

        ServerPlayer randomPlayer = players.get(RANDOM.nextInt(players.size()));

        // nextFloat is uniform in [0,1), so about one attempt in five takes the 3–10 block path.
        // Only the far path schedules the look-based removal.
        if (RANDOM.nextFloat() < 0.2f) {
            spawnNearPlayer(world, randomPlayer);
        } else {
            spawnFarFromPlayer(world, randomPlayer);
        }

        randomSpawnTimer = getRandomInterval(world);
    }


    private static int getRandomInterval(Level world) {
        // Time within the 24000-tick day, where 13000 and later counts as night. For 38000: 38000
        // % 24000 = 14000, which is night, so min is 400 and nextInt(801) gives 400–1200. At 6000
        // the min is 800 and the range is 800–1200.
        long time = world.m_46468_() % 24000L;
        boolean isNight = time >= 13000L;
        int min = isNight ? TICKS_MIN_NIGHT : TICKS_MIN_DAY;
        return min + RANDOM.nextInt(TICKS_MAX - min + 1);
    }

    private static void spawnHiddenInFrontOfAnyPlayer(ServerLevel world) {
        List<ServerPlayer> players = world.m_6907_();
        if (players.isEmpty()) {
            world.m_7654_().m_6937_(new TickTask(world.m_7654_().m_129921_() + 1, () -> spawnHiddenInFrontOfAnyPlayer(world)));
            return;
        }

        // The one-companion limit is checked only once a player is present, when the task actually
        // runs.
        if (!canSpawnAnother(world)) return;

        ServerPlayer player = players.get(0);  // primer jugador

        Vec3 look = player.m_20154_();
        BlockPos playerPos = player.m_20183_();

        // Posición a 3 bloques en la dirección de la mirada
        int dx = (int) Math.round(look.f_82479_ * 3);
        int dz = (int) Math.round(look.f_82481_ * 3);

        // The offsets are rounded, not truncated, and the look's y part is ignored. A look of
        // (0.8, y, 0.6) gives dx round(2.4)=2 and dz round(1.8)=2.
        BlockPos candidate = playerPos.m_7918_(dx, 0, dz);
        
        BlockPos hideBlockPos = null;
        // Scans five heights upward from the player's y for the first spot where both that
        // position and the one below pass m_60795_. A Blocks.f_50652_ default state is set there
        // with flag 3, and the companion goes into the space beneath it.
        for (int dy = 0; dy < 5; dy++) {
            BlockPos checkPos = candidate.m_6630_(dy);
            if (world.m_8055_(checkPos).m_60795_() && world.m_8055_(checkPos.m_7495_()).m_60795_()) {
                world.m_7731_(checkPos, Blocks.f_50652_.m_49966_(), 3);
                hideBlockPos = checkPos;
                break;
            }
        }

        // When no height qualifies, no block is placed and the companion still spawns one below
        // the candidate, whatever occupies that position.
        if (hideBlockPos == null) {
            hideBlockPos = candidate;
        }

        // El entity aparece debajo del bloque colocado
        BlockPos spawnPos = hideBlockPos.m_7495_();

        CompanionEntity companion = new CompanionEntity(
                TheCompanionModEntities.COMPANION.get(),
                world
        );

        companion.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                0f,
                0f
        );

        world.m_7967_(companion);
    }




    private static void spawnNearPlayer(ServerLevel world, ServerPlayer player) {
        BlockPos center = player.m_20183_();
        // Rounded offsets within a 3–10 radius; the spawn is skipped if 20 samples fail.
        BlockPos spawnPos = findFreePosition(world, center, 3, 10);
        if (spawnPos == null) return;

        if (!canSpawnAnother(world)) return;

        CompanionEntity companion = new CompanionEntity(
                TheCompanionModEntities.COMPANION.get(),
                world
        );

        companion.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                0.0f,
                0.0f
        );

        world.m_7967_(companion);
    }

    private static void spawnFarFromPlayer(ServerLevel world, ServerPlayer player) {
        // Aparecer a una distancia más lejana (entre 30 y 60 bloques)
        BlockPos spawnPos = getFarSpawnPosition(world, player, 30, 60);
        if (spawnPos == null) return;

        if (!canSpawnAnother(world)) return;

        CompanionEntity companion = new CompanionEntity(
                TheCompanionModEntities.COMPANION.get(),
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

        companion.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                yaw,
                pitch
        );

        world.m_7967_(companion);
        
        // Hacer que el companion mire al jugador
        companion.m_21563_().m_24960_(player, 30.0F, 30.0F);
        
        // Programar desaparición cuando el jugador lo vea
        scheduleDespawnOnLook(world, companion, player);
    }

    private static BlockPos getFarSpawnPosition(ServerLevel world, ServerPlayer player, int minDistance, int maxDistance) {
        BlockPos playerPos = player.m_20183_();
        
        // Intentar hasta 20 veces encontrar una posición válida
        for (int i = 0; i < 20; i++) {
            double angle = RANDOM.nextDouble() * 2 * Math.PI;
            int radius = minDistance + RANDOM.nextInt(maxDistance - minDistance + 1);
            // Offsets truncate toward zero, so a candidate can sit slightly nearer than
            // minDistance. A sample is accepted only when m_60795_ holds at the heightmap ground
            // and at the block above it; otherwise null is returned after 20 tries.
            int dx = (int) (Math.cos(angle) * radius);
            int dz = (int) (Math.sin(angle) * radius);
            
            BlockPos candidate = playerPos.m_7918_(dx, 0, dz);
            BlockPos ground = world.m_5452_(
                Heightmap.Types.MOTION_BLOCKING,
                candidate
            );
            
            // Verificar que hay espacio para el mob
            if (world.m_8055_(ground).m_60795_() && world.m_8055_(ground.m_7494_()).m_60795_()) {
                return ground;
            }
        }
        
        return null;
    }

    private static BlockPos getSpawnPositionInPlayerViewFlat(ServerPlayer player, int distance) {
        Vec3 lookVec = player.m_20154_();
        Vec3 flat = new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_).m_82541_();
        Vec3 spawnPos = player.m_20182_().m_82549_(flat.m_82490_(distance));
        ServerLevel world = player.m_9236_();
        BlockPos flatPos = new BlockPos(spawnPos.f_82479_, 0.0, spawnPos.f_82481_);
        return world.m_5452_(Heightmap.Types.MOTION_BLOCKING, flatPos);
    }

    /**
     * Programa la desaparición del companion cuando el jugador lo mire directamente.
     * El entity vanishará después de que el jugador lo mire por un tiempo aleatorio de unos 1-6 segundos.
     */
    private static void scheduleDespawnOnLook(ServerLevel world, CompanionEntity companion, ServerPlayer targetPlayer) {
        MinecraftServer server = world.m_7654_();
        if (server == null) return;
        
        final int checkInterval = 5; // Revisar cada 5 ticks
        // Removal happens on the first check where the summed looking time reaches this value.
        // Since looking time grows in steps of 5, a delay of 47 ends after 10 looking checks (50
        // ticks).
        final int vanishDelayTicks = 20 + RANDOM.nextInt(100); // Entre 20 y 119 ticks
        // One-element arrays give the anonymous Runnable state it can change and keep across its
        // reschedules, since the Runnable passes itself back each time.
        final int[] ticksLooking = {0};
        final boolean[] hasSeen = {false}; // Track si ha sido visto
        
        // Programar revisiones periódicas
        server.m_6937_(new TickTask(0, new Runnable() {
            @Override
            public void run() {
                // Once the companion is no longer m_6084_, the task returns without rescheduling,
                // which ends the chain.
                if (!companion.m_6084_()) return;
                
                // El companion siempre mira al jugador
                companion.m_21563_().m_24960_(targetPlayer, 30.0F, 30.0F);
                
                if (isPlayerLookingAtEntity(targetPlayer, companion)) {
                    if (!hasSeen[0]) {
                        hasSeen[0] = true;
                        ticksLooking[0] = 0; // Resetear el contador cuando es visto por primera vez
                    }
                    
                    // Looking time is never reset when the player looks away, so separate glances
                    // add up toward the delay.
                    ticksLooking[0] += checkInterval;
                    
                    // Si el jugador lo ha visto mirándolo durante el tiempo suficiente, se desvanece
                    if (ticksLooking[0] >= vanishDelayTicks) {
                        companion.m_146870_();
                        return;
                    }
                }
                
                // Reprogramar para la siguiente revisión
                server.m_6937_(new TickTask(server.m_129921_() + checkInterval, this));
            }
        }));
    }

    /**
     * Verifica si el jugador está mirando directamente al entity
     */
    private static boolean isPlayerLookingAtEntity(ServerPlayer player, Entity target) {
        Vec3 playerLook = player.m_20154_().m_82541_();
        // Both vectors are unit length, so their dot product is the cosine of the angle between
        // the look direction and the line to the entity.
        Vec3 toEntity = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
        
        // Calcular el producto escalar para ver si la dirección de mirada
        // apunta hacia el entity
        double dot = playerLook.m_82526_(toEntity);
        return dot > 0.6; // ~53 grados de tolerancia
    }

    private static BlockPos findFreePosition(ServerLevel world, BlockPos center, int distMin, int distMax) {
        // Same sampling as getFarSpawnPosition but with rounded offsets; returns null after 20
        // rejected samples.
        for (int attempt = 0; attempt < 20; attempt++) {
            double angle = RANDOM.nextDouble() * 2 * Math.PI;
            int radius = distMin + RANDOM.nextInt(distMax - distMin + 1);
            int dx = (int) Math.round(Math.cos(angle) * radius);
            int dz = (int) Math.round(Math.sin(angle) * radius);

            BlockPos candidate = center.m_7918_(dx, 0, dz);
            BlockPos ground = world.m_5452_(Heightmap.Types.MOTION_BLOCKING, candidate);

            if (world.m_8055_(ground).m_60795_() && world.m_8055_(ground.m_7494_()).m_60795_()) {
                return ground;
            }
        }
        return null;
    }
    
    private static void despawnRandomCompanion(ServerLevel world) {
        List<CompanionEntity> companions = world.m_45976_(
            CompanionEntity.class,
            new AABB(-30000, world.m_141937_(), -30000, 30000, world.m_151558_(), 30000)
        );

        if (companions.isEmpty()) return;

        // 30% de probabilidad cada vez que se llama esto
        if (RANDOM.nextDouble() < 0.30) {
            // Each companion found is equally likely to be picked.
            CompanionEntity toRemove = companions.get(RANDOM.nextInt(companions.size()));
            toRemove.m_146870_();
        }
    }

    private static boolean canSpawnAnother(ServerLevel world) {
        // Only companions inside ±30000 on x and z, between m_141937_ and m_151558_, are counted,
        // and any one found blocks a new spawn.
        AABB worldArea = new AABB(-30000, world.m_141937_(), -30000, 30000, world.m_151558_(), 30000);
        List<CompanionEntity> companions = world.m_45976_(CompanionEntity.class, worldArea);
        return companions.isEmpty();
    }


    public static boolean execute(Level world, double x, double y, double z) {
        // Always returns true, ignoring its arguments.
        return true;
    }
}

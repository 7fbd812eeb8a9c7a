package net.mcreator.thecompanion.procedures;

import java.util.Random;

import net.mcreator.thecompanion.entity.CompanionEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;

/**
 * Each companion runs its own instance, so its timers and mode flags are its own; the random
 * source and the base fields are static and shared.
 */
public class CompanionOnEntityTickUpdateProcedure {
	private static final int ACTION_COOLDOWN = 20;
	private int attackCooldown = 0;
	private int stalkTimer = 0; // Temporizador da modalidade stalker
	private boolean stalking = false; // Se o Companion está na modalidade stalker
	private boolean aggressive = false; // Modo agressivo (quando persegue o jogador)
	private static boolean baseBuilt = false; // Indica se o Companion já construíu uma base
	private static BlockPos lastBuiltBase = null; // Coordenadas da última base construída
	private int ticksSinceLastBuild = 0; // Ciclos desde a última construção

	private int eatingCooldown = 0;
	private boolean isEating = false;
	private int eatTimer = 0;
	private ItemStack currentFood = ItemStack.f_41583_;
	private boolean healingAfterEating = false;
	private int healingTimer = 0;
	private static final Random random = new Random();

	public void execute(Mob entity) {
		MinecraftForge.EVENT_BUS.register(CompanionEntity.class);
		if (entity.f_19853_.f_46443_) {
			return;
		}
		// target may be null. Every later use is guarded by a null check.
		Player target = entity.f_19853_.m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, false);

		// ✅ Acompanhar jogador dentro de barcos e cavalos
		if (target != null) {
			if (target.m_20159_()) {
				Entity vehicle = target.m_20202_();
				// The entity mounts only a boat or horse, and only if it is not already riding.
				// Returning skips all other behaviour this tick.
				if ((vehicle instanceof Boat || vehicle instanceof Horse) && !entity.m_20159_()) {
					entity.m_7998_(vehicle, true);
					return;
				}
			}

			// 🔹 Garantir que o jogador nunca desapareça
			if (target.m_21255_()) {
				// Places the entity one block off the player on both X and Z, then ends the tick.
				entity.m_6021_(target.m_20185_() + 1, target.m_20186_(), target.m_20189_() + 1);
				return;
			}
		}

		// Modo agressivo ao ser atacado por um jogador
		if (entity.m_21188_() instanceof Player p) {
			aggressive = true;
			stalking = false;
			target = p;
		}

		// At 0.005 per tick this fires about once per 200 ticks on average. The stalk then lasts
		// 100 to 299 ticks.
		if (target != null && !aggressive && !stalking && !isEating && random.nextFloat() < 0.005f) {
			teleportInFrontOfPlayer(entity, target);
			stalking = true;
			stalkTimer = 100 + random.nextInt(200); 
		}

		if (stalking) {
			stalkTimer--;

			// When the stalk ends there is a 30% chance to call m_146870_ and stop processing this
			// tick.
			if (stalkTimer <= 0) {
				stalking = false;
				if (random.nextFloat() < 0.3f) { 
					entity.m_146870_(); 
					return;
				}
			}
		}

		// Handle eating cooldown
		if (eatingCooldown > 0)
			eatingCooldown--;

		// Start eating
		if (!isEating && eatingCooldown == 0 && entity.m_21223_() < entity.m_21233_() * 0.7f) {
			startEating(entity);
			return;
		}

		// Handle eating
		if (isEating) {
			handleEating(entity);
			return;
		}

		if (target != null) {
			double targetX = target.m_20185_();
			double targetY = target.m_20186_();
			double targetZ = target.m_20189_();
			double dx = targetX - entity.m_20185_();
			double dy = targetY - entity.m_20186_();
			double dz = targetZ - entity.m_20189_();
			// Full 3D distance, so height difference counts toward the 2.2 and 2.0 thresholds.
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

			// Olha para o jogador
			entity.m_21563_().m_148051_(target);

			// Entrar em modo agressivo aleatoriamente se chegar perto
			if (!aggressive && distance < 2.2D && random.nextFloat() < 0.01f) {
				aggressive = true;
				entity.m_6710_(target);
				entity.m_5496_(SoundEvents.f_215777_, 1.0f, 0.8f + random.nextFloat() * 0.4f);
			}

			// Modificar comportamento conforme modalidade
			if (aggressive) {
				entity.m_6710_(target);
				entity.m_21573_().m_5624_(target, 1.3D);

				// attackCooldown only counts down on ticks that reach the end of execute. Early
				// returns, such as eating, pause it.
				if (distance < 2.0D && attackCooldown <= 0) {
					entity.m_7327_(target);
					attackCooldown = ACTION_COOLDOWN;
				}
			} else if (stalking) {
				// Modo stalker - comportamento especial
				if (distance > 3.0) {
					entity.m_21573_().m_5624_(target, 0.5D); 
				} else {
					entity.m_21573_().m_26573_(); 
				}
			} else if (!aggressive) {
				if (distance > 3.5D) {
					entity.m_21573_().m_5624_(target, 0.4D);
				} else {
					entity.m_21573_().m_26573_();
				}
			}

			// pillarUp also requires dy of at least 1.5, so a dy between 1.2 and 1.5 does nothing.
			if (dy > 1.2D) {
				pillarUp(entity, entity.f_19853_, dy);
			} else if (dy < -1.5D) {
				digDown(entity, entity.f_19853_);
			}
			handleObstacles(entity, entity.f_19853_, dx, dz);
		}

		if (attackCooldown > 0) {
			attackCooldown--;
		}
	}

	// Método auxiliar para verificar área de construção
	private static boolean isAirArea(Level world, BlockPos posicaoAtual) {
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 5; y++) {
				for (int z = 0; z < 5; z++) {
					if (!world.m_8055_(posicaoAtual.m_7918_(x, y, z)).m_60795_()) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private void startEating(Mob entity) {
		isEating = true;
		// The meal lasts 40 to 59 ticks.
		eatTimer = 40 + random.nextInt(20);

		// Segura a comida na mao principal
		currentFood = new ItemStack(Items.f_42406_);
		entity.m_21008_(InteractionHand.MAIN_HAND, currentFood);
		entity.m_21011_(InteractionHand.MAIN_HAND, true);

		// Para movimento ao comer
		entity.m_21573_().m_26573_();
		entity.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
	}

	private static BlockPos playerRespawn = null;

	/**
	 * Each check is skipped while its position is null.
	 */
	public static boolean isProtectedArea(BlockPos pos) {
		// Áreas protegidas (exemplo: bases, spawn)
		if (lastBuiltBase != null && pos.m_123314_(lastBuiltBase, 10))
			return true;
		if (playerRespawn != null && pos.m_123314_(playerRespawn, 10))
			return true;
		return false;
	}

	private static void destroyWithToolSafe(Mob entity, Level world, BlockPos pos) {
		if (isProtectedArea(pos))
			return;

		BlockState state = world.m_8055_(pos);
		Block block = state.m_60734_();

		// This block type is never broken.
		if (block == Blocks.f_50440_)
			return;

		entity.m_21008_(InteractionHand.MAIN_HAND, getToolForBlock(block));
		world.m_46961_(pos, false);
	}

	private void handleEating(Mob entity) {
		eatTimer--;

		// Efeitos de consumo
		entity.m_21573_().m_26573_();
		entity.m_20334_(0, 0, 0);

		// Partículas
		if (eatTimer % 10 == 0) {
			entity.f_19853_.m_7106_(ParticleTypes.f_123748_, entity.m_20185_() + (random.nextDouble() - 0.5),
					entity.m_20186_() + 1.2 + (random.nextDouble() * 0.2), entity.m_20189_() + (random.nextDouble() - 0.5), 0, 0.02, 0);

			// Recupera vida progressivamente
			entity.m_5634_(1.0F);
		}

		// Som
		if (eatTimer % 20 == 0) {
			entity.m_5496_(SoundEvents.f_11912_, 1.0F, 0.8F + random.nextFloat() * 0.2F);
		}

		// Finaliza consumo
		if (eatTimer <= 0) {
			stopEating(entity);
		}
	}

	private void stopEating(Mob entity) {
		isEating = false;
		entity.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		entity.m_5496_(SoundEvents.f_12321_, 1.0F, 1.0F);
		eatingCooldown = 200; // 10 segundos (20 ticks/s)
	}

	private static void teleportInFrontOfPlayer(Mob entity, Player player) {
		double distanceInFront = 2.5; // Distância à frente
		// Example: yaw 0 gives an offset of (0, +2.5), and yaw 90 gives (-2.5, 0).
		double yaw = Math.toRadians(player.m_6080_());

		double offsetX = -Math.sin(yaw) * distanceInFront;
		double offsetZ = Math.cos(yaw) * distanceInFront;

		double targetX = player.m_20185_() + offsetX;
		double targetY = player.m_20186_();
		double targetZ = player.m_20189_() + offsetZ;

		BlockPos newPos = new BlockPos(targetX, targetY, targetZ);
		// Moves only if the target block and the one above it are both air. Otherwise the entity
		// stays put, but stalking still begins.
		if (entity.f_19853_.m_8055_(newPos).m_60795_() && entity.f_19853_.m_8055_(newPos.m_7494_()).m_60795_()) {
			entity.m_6021_(targetX, targetY, targetZ);
		}
	}

	private static void pillarUp(Mob entity, Level world, double dy) {
		if (dy < 1.5) {
			return;
		}

		// Encontra o jogador mais próximo
		Player player = world.m_45930_(entity, 32);
		if (player == null)
			return;

		// Calcula distância horizontal até o jogador
		double horizontalDistance = Math.sqrt(Math.pow(player.m_20185_() - entity.m_20185_(), 2) + Math.pow(player.m_20189_() - entity.m_20189_(), 2));

		// Se o jogador estiver muito longe horizontalmente, não constrói
		if (horizontalDistance > 2.5) {
			return;
		}

		BlockPos below = entity.m_20183_().m_7495_();
		BlockPos above = entity.m_20183_().m_7494_();

		// Quebrar bloco acima se existir
		if (!world.m_8055_(above).m_60795_()) {
			destroyWithToolSafe(entity, world, above);
		}

		// Construir pilar debaixo dos pés
		if (world.m_8055_(below).m_60795_()) {
			world.m_46597_(below, Blocks.f_50493_.m_49966_());
		}

		if (entity.m_20096_()) {
			// 0.42 is the vanilla jump velocity. Horizontal motion is kept.
			entity.m_20334_(entity.m_20184_().f_82479_, 0.42D, entity.m_20184_().f_82481_);
		}
	}

	private static void digDown(Mob entity, Level world) {
		BlockPos below = entity.m_20183_().m_7495_(); // Bloco abaixo dos pés
		BlockState state = world.m_8055_(below); // Estado do bloco abaixo

		// Remove o bloco se não for ar
		if (!state.m_60795_()) {
			destroyWithToolSafe(entity, world, below);
		}

		// Aplica uma velocidade para baixo para "cair"
		if (entity.m_20096_()) { // Se estiver no chão (evita flutuação)
			entity.m_20334_(entity.m_20184_().f_82479_, -0.3D, entity.m_20184_().f_82481_);
		}
	}

	private static void handleObstacles(Mob entity, Level world, double dx, double dz) {
		if (entity.m_20069_())
			return;

		// Verifica a direção do movimento (X ou Z)
		int signX = (int) Math.signum(dx);
		int signZ = (int) Math.signum(dz);

		// Bloco na direção do movimento
		BlockPos front = entity.m_20183_().m_7918_(signX, 0, signZ);

		// Bloco acima do bloco na direção do movimento
		BlockPos aboveFront = front.m_7494_();

		// Bloco abaixo dos pés (para verificar preenchimento)
		BlockPos below = entity.m_20183_().m_7495_();

		BlockState frontState = world.m_8055_(front);

		// Verifica se está em um buraco
		boolean isFalling = world.m_8055_(below).m_60795_() && !entity.m_20096_();

		// Preenche buracos sempre, como uma aranha, independentemente do alvo estar
		// acima
		if (isFalling) {
			world.m_46597_(below, Blocks.f_50493_.m_49966_());
		}

		// Lógica para portas
		if (frontState.m_60734_() instanceof DoorBlock) {
			if (!frontState.m_61143_(DoorBlock.f_52727_)) {
				world.m_7731_(front, frontState.m_61124_(DoorBlock.f_52727_, true), 10);
			}
			return;
		}

		// Verifica se há um bloco na frente e se há ar acima dele
		boolean blockInFront = !frontState.m_60795_();
		boolean airAbove = world.m_8055_(aboveFront).m_60795_();

		if (blockInFront) {
			// With air above, the entity jumps when on the ground. Otherwise the front block is
			// broken, subject to the checks in destroyWithToolSafe.
			if (airAbove && entity.m_20096_()) {
				// Pula no lugar se houver ar acima e o mob estiver no chão
				entity.m_20334_(entity.m_20184_().f_82479_, 0.42D, entity.m_20184_().f_82481_);
			} else {
				// Quebra o bloco se não houver ar acima (ou se o mob estiver no ar, para
				// destruir blocos sólidos)
				destroyWithToolSafe(entity, world, front);
			}
		}
	}

// Método para verificar se o bloco é sólido
	private static boolean isSolid(BlockState state) {
		return !state.m_60795_() && state.m_60767_().m_76337_();
	}

// Quebra o bloco segurando a ferramenta adequada
	private static void destroyWithTool(Mob entity, Level world, BlockPos pos) {
		BlockState state = world.m_8055_(pos);
		Block block = state.m_60734_();

		// Escolhe ferramenta baseada na resistencia do bloco
		entity.m_21008_(InteractionHand.MAIN_HAND, getToolForBlock(block));
		world.m_46961_(pos, false);
	}

// Seleciona ferramenta adequada
	private static ItemStack getToolForBlock(Block block) {
		// Example: a value of 2.0 gets the second item, and 3.0 or less but above 1.0 also gets
		// it.
		if (block.m_155943_() > 3.0f)
			return new ItemStack(Items.f_42390_);
		if (block.m_155943_() > 1.0f)
			return new ItemStack(Items.f_42386_);
		return new ItemStack(Items.f_42421_);
	}
}

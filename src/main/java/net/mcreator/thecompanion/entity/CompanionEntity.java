/*
 * Defines a Monster-based companion that switches at random among four behaviors in its own tick,
 * on top of three goals installed in m_8099_. When f_46443_ is false, each tick counts
 * behaviorChangeCooldown down, rolls a new behavior when it runs out, then runs that behavior's
 * action: follow a player within 10 blocks, flee and sometimes vanish when looked at, walk to a
 * random nearby point, or stop. m_6075_ also passes the entity to its own
 * CompanionOnEntityTickUpdateProcedure on each call. A static lookup finds a companion near a
 * given player.
 */
package net.mcreator.thecompanion.entity;

import java.util.List;
import java.util.UUID;

import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.mcreator.thecompanion.procedures.CompanionOnEntityTickUpdateProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class CompanionEntity extends Monster {
	private UUID ownerUUID;

	/**
	 * Delegates to the typed constructor, so instances built from a packet get the same setup.
	 */
	public CompanionEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheCompanionModEntities.COMPANION.get(), world);
	}
	public enum Behavior {
		IDLE,
		FOLLOW,
		AVOID_LOOK,
		WANDER
	}

	private Behavior currentBehavior = Behavior.IDLE;
	/**
	 * Starting at 0 means the first tick decrements it to -1 and picks a behavior at once, so the
	 * IDLE default never acts.
	 */
	private int behaviorChangeCooldown = 0;
	private final CompanionOnEntityTickUpdateProcedure tickUpdate = new CompanionOnEntityTickUpdateProcedure();

	public CompanionEntity(EntityType<CompanionEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		this.m_21557_(false);
		this.m_6593_(Component.m_237113_("xd.companion"));
		this.m_20340_(true);
		this.m_21530_(); // Never despawn naturally
	}

	public void setOwnerUUID(UUID uuid) {
		this.ownerUUID = uuid;
	}
	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Open doors
		this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
		// Roaming sits below the door goal, while the tick-driven behaviors steer navigation
		// directly, outside the goal selector.
		this.f_21345_.m_25352_(2, new ConditionalRoamGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));

	}

	public class ConditionalRoamGoal extends WaterAvoidingRandomStrollGoal {
		private final PathfinderMob mob;

		public ConditionalRoamGoal(PathfinderMob mob, double speed) {
			super(mob, speed);
			this.mob = mob;
		}

		@Override
		public boolean m_8036_() {
			// Any player inside the mob's bounding box grown by 12 on every side blocks roaming.
			// With none there, a 1-in-5 roll must pass, and only then is the parent's own start
			// check run.
			List<Player> players = mob.f_19853_.m_45976_(Player.class, mob.m_20191_().m_82400_(12.0D));
			if (!players.isEmpty()) {
				return false; // block roaming if any player is nearby
			}
			return mob.m_217043_().m_188503_(5) == 0 && super.m_8036_();
		}
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The two DamageSource constants are compared by reference, and hits from them are ignored
		// entirely; every other source goes to the parent.
		if (source == DamageSource.f_19315_ || source == DamageSource.f_19312_)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the parent's m_6075_ on every call, and this method has no side check.
		tickUpdate.execute(this);
	}

	public static void init() {
		// Registers the type with DungeonHooks at weight 180; COMPANION.get() must already resolve
		// when init runs.
		DungeonHooks.addDungeonMob(TheCompanionModEntities.COMPANION.get(), 180);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 5);
		builder = builder.m_22268_(Attributes.f_22277_, 30);
		return builder;
	}
	// Returns the first companion found within 64 blocks of the player
	public static CompanionEntity findCompanionForPlayer(Player player) {
		// A null player or null level returns null without searching.
		if (player == null || player.f_19853_ == null) {
			return null;
		}

		// The search area is the player's bounding box grown by 64.0. The first CompanionEntity in
		// the returned list wins, so when several are nearby the list order decides.
		for (Entity entity : player.f_19853_.m_45933_(null, player.m_20191_().m_82400_(64.0D))) {
			if (entity instanceof CompanionEntity companion) {
				return companion;
			}
		}

		return null;
	}
	/**
	 * Only the parent's data is written and read. currentBehavior, behaviorChangeCooldown and
	 * ownerUUID are not stored, so a reloaded companion starts from the field defaults.
	 */
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
	}
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
	}
	@Override
	public void m_8119_() {
		super.m_8119_(); // Keep default gravity, collision, etc

		// The counter is decremented before the test, so a cooldown of 200 triggers a new pick on
		// the 200th following tick, and the new behavior acts on the tick it is chosen.
		if (!this.f_19853_.f_46443_) {
			// Cooldown check for behavior switching
			if (--behaviorChangeCooldown <= 0) {
				pickRandomBehavior();
			}

			// Handle current behavior
			switch (currentBehavior) {
				case FOLLOW -> followNearestPlayer();
				case AVOID_LOOK -> checkIfPlayerLooksAndRun();
				case WANDER -> wanderAround();
				// IDLE stops navigation on every tick, which also cancels any path started by the
				// roam goal or an earlier behavior.
				case IDLE -> this.m_21573_().m_26573_(); // Stop moving
			}
		}
	}

	private void pickRandomBehavior() {
		Behavior[] all = Behavior.values();
		// Each of the four behaviors has a 1/4 chance, and the current one can be picked again.
		currentBehavior = all[this.f_19796_.m_188503_(all.length)]; // Random from enum
		behaviorChangeCooldown = 200 + this.f_19796_.m_188503_(400); // Change every 10-30 sec
	}

	private void checkIfPlayerLooksAndRun() {
		// Checks every player from m_6907_ and skips any at m_20270_ distance 10 or more.
		for (Player player : this.f_19853_.m_6907_()) {
			if (player.m_20270_(this) < 10) {
				Vec3 playerLook = player.m_20154_().m_82541_();
				Vec3 dirToEntity = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();
				// Both vectors are unit length, so the dot product is the cosine of the angle
				// between the look and the line to the mob; above 0.9 means within about 25.8
				// degrees, vertical included.
				double dot = playerLook.m_82526_(dirToEntity);

				if (dot > 0.9) {
					// Player is looking directly at this mob
					Vec3 fleeDir = dirToEntity.m_82490_(5); // Run 5 blocks away
					// dirToEntity points from the player to the mob, so adding it moves the mob
					// away from the player. Only its x and z are used and the y is kept, so a
					// height difference makes the flee shorter than 5 blocks.
					this.m_21573_().m_26519_(
							this.m_20185_() + fleeDir.f_82479_,
							this.m_20186_(),
							this.m_20189_() + fleeDir.f_82481_,
							1.5
					);

					// Sometimes vanish entirely
					if (this.f_19796_.m_188500_() < 0.3) this.m_146870_();
					// Only the first watching player found causes a flee on a given tick. The 0.3
					// vanish roll repeats on every tick a player keeps looking, so the chance of
					// lasting five such ticks is 0.7^5, about 0.17.
					break;
				}
			}
		}
	}

	private void followNearestPlayer() {
		// The target is set again each tick toward the player m_45930_ returns within 10; with
		// none, the current path is left as it is.
		Player closest = this.f_19853_.m_45930_(this, 10);
		if (closest != null) {
			this.m_21573_().m_5624_(closest, 1.0);
		}
	}

	private void wanderAround() {
		// A new target is picked only when m_26571_ returns true, so an active path is not
		// replaced. Each offset is (roll - 0.5) * 10, which lies in -5..5; a roll of 0.9 gives +4.
		if (this.m_21573_().m_26571_()) {
			double targetX = this.m_20185_() + (f_19796_.m_188500_() - 0.5) * 10;
			double targetZ = this.m_20189_() + (f_19796_.m_188500_() - 0.5) * 10;
			this.m_21573_().m_26519_(targetX, this.m_20186_(), targetZ, 1.0);
		}
	}


	private boolean playerIsStalkingYou(Player player, Mob mob) {
		return player.m_20270_(mob) < 10 && player.m_20154_().m_82526_(new Vec3(mob.m_20185_() - player.m_20185_(), 0, mob.m_20189_() - player.m_20189_())) > 0.8;
	}

}

/*
 * Defines a Monster subclass whose AI goals depend on a Behavior value and whose main action
 * happens when a player touches it. The typed constructor and setBehavior both call refreshGoals,
 * which empties the goal selector and installs the goals for the current behavior, so behavior
 * changes must go through setBehavior to take effect. On a touch by a ServerPlayer it plays a
 * sound and particles, picks one of three scenarios at random, then despawns. Any m_6469_ call
 * while f_46443_ is false also despawns it, once the parent has handled the hit.
 */
package net.mcreator.thecompanion.entity;

import java.util.EnumSet;

import net.mcreator.thecompanion.init.TheCompanionModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class AlexbrineEntity extends Monster {
    /**
     * Goals are installed by refreshGoals, which the constructor runs for this STATIC default and
     * setBehavior runs again for a new behavior.
     */
    private Behavior behavior = Behavior.STATIC;

    /**
     * Replaces every goal, not only the behavior-specific ones, because refreshGoals clears the
     * whole selector before adding new goals.
     */
    public void setBehavior(Behavior behavior) {
        this.behavior = behavior;
        refreshGoals();
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public enum Behavior {
        STATIC,
        FOLLOW,
        AGGRESSIVE,
        PLACE_DOORS,
        TOUCH_PLAYER,
        DESPAWN_QUICK
    }
    public static void init() {
    }
    /**
     * Unlike the typed constructor, this one calls the parent directly, so none of the setup
     * there, refreshGoals included, runs for instances made this way.
     */
    public AlexbrineEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(TheCompanionModEntities.ALEXBRINE.get(), world);
    }

    public AlexbrineEntity(EntityType<AlexbrineEntity> type, Level world) {
        super(type, world);
        this.m_21530_(); // Never despawn naturally
        this.m_21557_(false); // Keep AI enabled
        this.refreshGoals();
    }
    @Override
    public boolean m_20151_() {
        return false;
    }
    /**
     * Clearing first means goals from an earlier behavior never stay behind. The look goal is at
     * priority 1 for STATIC and at priority 2 in every other case, below the behavior's main goal.
     * FOLLOW, AGGRESSIVE and TOUCH_PLAYER differ only in the speed given to FollowPlayerGoal: 0.9,
     * 1.2 and 1.0.
     */
    protected void refreshGoals() {
        this.f_21345_.m_148096_(); // Clear current goals

        switch (behavior) {
            case STATIC -> {
                this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 64.0F));
            }
            case FOLLOW -> {
                this.f_21345_.m_25352_(1, new FollowPlayerGoal(this, 0.9));
                this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 64.0F));
            }
            case AGGRESSIVE -> {
                this.f_21345_.m_25352_(1, new FollowPlayerGoal(this, 1.2));
                this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 64.0F));
            }
            case PLACE_DOORS -> {
                this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
                this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 64.0F));
            }
            case TOUCH_PLAYER -> {
                this.f_21345_.m_25352_(1, new FollowPlayerGoal(this, 1.0));
                this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 64.0F));
            }
            case DESPAWN_QUICK -> {
                this.f_21345_.m_25352_(1, new DespawnOnLowHealthGoal(this));
                this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 64.0F));
            }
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

    /**
     * Every hurt sound is the mod's laughter_alexbrine entry, whatever the damage source.
     */
    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_companion:laughter_alexbrine"));
    }

    /**
     * The id has no namespace, so ResourceLocation resolves it under minecraft.
     */
    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    /** Per-tick logic; only proceeds in the overworld */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // The parent tick has already run, so movement and AI still happen in every dimension;
        // only the code after this check is limited to Level.f_46428_.
        if (!this.f_19853_.m_46472_().equals(Level.f_46428_)) return;

        if (!this.f_19853_.f_46443_) {

        }
    }
    /**
     * Returns true for every input, so this check never blocks a spawn.
     */
    public static boolean checkSpawnRules(EntityType<AlexbrineEntity> type, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return true;
    }
    /** Touching a player triggers a random "horror" effect */
    @Override
    public void m_6123_(Player player) {
        // The parent handling runs before the guard below, so it happens whatever the side or
        // player type.
        super.m_6123_(player);

        // Both the ServerPlayer check and the f_46443_ flag gate the event, and the later casts of
        // f_19853_ to ServerLevel depend on this guard.
        if (player instanceof ServerPlayer serverPlayer && !this.f_19853_.f_46443_) {
            // Every roll below uses this one random source, including the roll inside the delayed
            // task of scenario 1.
            RandomSource rand = this.f_19853_.f_46441_;

            // Fun sound and particles
            this.m_5496_(SoundEvents.f_11689_, 1.5F, 0.5F);
            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123762_,
                    player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                    15, 0.3, 0.6, 0.3, 0.01);

            // m_188503_(3) yields 0, 1 or 2, so each scenario has an equal chance; 2 falls through
            // to the final else.
            int scenario = rand.m_188503_(3);

            if (scenario == 0) {
                //  Spawn fake player shadow
                PlayerShadowEntity shadow = TheCompanionModEntities.PLAYER_SHADOW.get().m_20615_(this.f_19853_);
                // If creation returns null, nothing is spawned and no message is sent, but the mob
                // still despawns at the end.
                if (shadow != null) {
                    // Every equipment slot is copied, so the shadow carries copies of the player's
                    // armor and held items, not the player's own stacks.
                    for (EquipmentSlot slot : EquipmentSlot.values()) {
                        shadow.m_8061_(slot, player.m_6844_(slot).m_41777_());
                    }

                    // m_188503_(7) - 3 gives -3..3 on each horizontal axis, so the shadow lands in
                    // a 7x7 area around the player's block at the same height; rolls of 0 and 6
                    // give offsets -3 and +3.
                    BlockPos pos = player.m_20183_().m_7918_(rand.m_188503_(7) - 3, 0, rand.m_188503_(7) - 3);
                    // Adding 0.5 centers the shadow on the chosen block, and both rotation values
                    // are 0.
                    shadow.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
                    shadow.m_6593_(Component.m_237113_(player.m_7755_().getString()));

                    ((ServerLevel) this.f_19853_).m_7967_(shadow);
                    String secret = encrypt("They are never alone...");

                    serverPlayer.m_213846_(Component.m_237113_(secret).m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.OBFUSCATED));
                }
            }

            else if (scenario == 1) {
                //  Visual disorientation: blindness, nausea and a forced camera turn
                int blindTicks = 20 + rand.m_188503_(41);
                // Each duration is 20 plus a roll of 0..40, so 20 to 60 ticks, rolled on its own;
                // the amplifier is 0 or 1.
                int nauseaTicks = 20 + rand.m_188503_(41);
                int nauseaAmp = rand.m_188503_(2);

                serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19610_, blindTicks, 0, false, false));
                serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19604_, nauseaTicks, nauseaAmp, false, false));

                // The turn is queued for blindTicks after the server's current tick.
                serverPlayer.m_20194_().m_6937_(new TickTask(serverPlayer.m_20194_().m_129921_() + blindTicks, () -> {
                    // The new yaw is the player's yaw when the task runs, plus 180, plus a uniform
                    // offset in -180..180. For example, yaw 90 with a roll of 0.75 gives 270 + 90
                    // = 360, which % 360 turns into 0.
                    float base = serverPlayer.m_146908_() + 180.0F;
                    float offset = (rand.m_188501_() - 0.5F) * 360.0F;
                    float newYaw = (base + offset) % 360.0F;
                    // Java's % keeps the sign of the left operand, so a negative result such as
                    // -110 is shifted up by 360 to 250.
                    if (newYaw < 0) newYaw += 360.0F;

                    // The player's current x, y and z are passed back unchanged, so only the view
                    // angles change.
                    serverPlayer.f_8906_.m_9774_(
                            serverPlayer.m_20185_(),
                            serverPlayer.m_20186_(),
                            serverPlayer.m_20189_(),
                            newYaw,
                            serverPlayer.m_146909_() // keep pitch
                    );
                }));
            }

            else {
                //  Swap a random inventory item with a randomly named paper
                int slot = rand.m_188503_(serverPlayer.m_150109_().m_6643_());
                // The slot is drawn from 0 to m_6643_() - 1. If that stack is empty (m_41619_),
                // nothing is replaced, but the mob still despawns.
                ItemStack old = serverPlayer.m_150109_().m_8020_(slot);
                if (!old.m_41619_()) {
                    StringBuilder code = new StringBuilder();
                    // Five letters, each 'A' plus a roll of 0..25, so A to Z; rolls of 0, 25 and 2
                    // give A, Z and C.
                    for (int i = 0; i < 5; i++) {
                        code.append((char) ('A' + rand.m_188503_(26)));
                    }

                    // A new single stack named with the code in gray takes the slot; this code
                    // does not keep the previous stack anywhere.
                    ItemStack fake = new ItemStack(Items.f_42516_);
                    fake.m_41714_(Component.m_237113_(code.toString()).m_130940_(ChatFormatting.GRAY));

                    serverPlayer.m_150109_().m_6836_(slot, fake);
                }
            }
            // Runs after whichever scenario was picked, so each mob triggers at most one touch
            // event.
            this.m_146870_(); // Despawn the mob after event
        }
    }

    /** Simple ROT13-style encryption for spooky text */
    private String encrypt(String input) {
        // For ASCII letters, case is kept: c - base maps the letter to 0..25, and +13 mod 26 wraps
        // it, so 'T' (19) becomes 32 % 26 = 6, which is 'G'. Other characters pass through, and
        // applying the method twice returns the input.
        StringBuilder sb = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (Character.isLetter(c)) {
                char base = Character.isUpperCase(c) ? 'A' : 'a';
                sb.append((char) ((c - base + 13) % 26 + base));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Kill mob with particles and sound */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);

        // Every call with f_46443_ false plays particles and sound and despawns the mob, whether
        // or not the parent accepted the hit, so one hit of any amount ends it; the parent's
        // result is still returned.
        if (!this.f_19853_.f_46443_) {
            if (this.f_19853_ instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123762_,
                        this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                        30, 0.5, 0.5, 0.5, 0.02);
            }
            this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
            this.m_146870_(); // Instantly despawn
        }

        return result;
    }

    /** Inner class for following behavior */
    private static class FollowPlayerGoal extends Goal {
        private final AlexbrineEntity mob;
        private Player targetPlayer;
        private final double speed;

        /**
         * Claiming MOVE and LOOK keeps other goals that need those controls from running alongside
         * this one.
         */
        public FollowPlayerGoal(AlexbrineEntity mob, double speed) {
            this.mob = mob;
            this.speed = speed;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }
        @Override
        public boolean m_8036_() {
            // A null result from m_45930_ at range 50.0 means the goal does not start; otherwise
            // that player is stored in targetPlayer for m_8037_.
            Player player = mob.f_19853_.m_45930_(mob, 50.0);
            if (player == null) return false;

            this.targetPlayer = player;

            return true; // Always allow follow
        }

        @Override
        public void m_8056_() {
        }

        @Override
        public void m_8041_() {
            // Stopping navigation here keeps the mob from walking on toward the old target after
            // the goal ends.
            this.targetPlayer = null;
            this.mob.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            if (targetPlayer != null) {
                // angleToMob is the yaw a player would need to face the mob. With the mob at z=0
                // and the player at z=10, atan2(10, 0) is 90, and +90 gives 180, which faces
                // negative z toward the mob.
                double dx = this.targetPlayer.m_20185_() - this.mob.m_20185_();
                double dz = this.targetPlayer.m_20189_() - this.mob.m_20189_();
                float angleToMob = (float) ((Math.toDegrees(Math.atan2(dz, dx)) + 90) % 360);
                if (angleToMob < 0) angleToMob += 360;

                // The double modulo maps any yaw, negatives included, into 0..360, so -90 becomes
                // 270.
                float playerYaw = ((targetPlayer.m_146908_() % 360) + 360) % 360;
                float angleDiff = Math.abs(playerYaw - angleToMob);
                // Takes the shorter way round the circle, so 350 against 10 gives 20, not 340.
                if (angleDiff > 180) angleDiff = 360 - angleDiff;

                // Within 45 degrees either side counts as watched, a 90-degree cone; only
                // horizontal yaw is compared and pitch is ignored.
                boolean lookingAtMob = angleDiff < 45.0F;

                if (!lookingAtMob) {
                    this.mob.m_21573_().m_5624_(this.targetPlayer, this.speed);
                } else {
                    this.mob.m_21573_().m_26573_(); // STOP moving when being watched
                }

                this.mob.m_21563_().m_24960_(this.targetPlayer, 30.0F, 30.0F); // Still look at player
            }
        }

    }

    /** Inner goal that becomes active once health drops below half */
    private static class DespawnOnLowHealthGoal extends Goal {
        private final AlexbrineEntity mob;

        /**
         * Health is compared against half of m_21233_, so 19 of 40 qualifies and 20 of 40 does
         * not.
         */
        public boolean m_8036_() {
            return this.mob.m_21223_() < this.mob.m_21233_() / 2.0F;
        }

        public DespawnOnLowHealthGoal(AlexbrineEntity mob) {
            this.mob = mob;
            // Only MOVE is claimed, so a look goal can still run at the same time.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /** Custom attributes for this monster */
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster's defaults and sets four attributes on top, each once.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.5)
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22281_, 0.0);
    }
}

// Stand-in for Minecraft's Entity: position, rotation, level, name and ticking, with a plain fall and no other physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public Level f_19853_;
	public RandomSource f_19796_ = new RandomSource();
	private final EntityType<?> type;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private boolean onGround;
	private Entity vehicle;
	private Component customName;
	private boolean customNameVisible;
	protected boolean removed;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return new BlockPos(x, y, z);
	}

	public Vec3 m_20154_() {
		double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public AABB m_20191_() {
		double half = type.width / 2;
		return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public float m_20270_(Entity other) {
		Vec3 offset = m_20182_().m_82546_(other.m_20182_());
		return (float) Math.sqrt(offset.m_82526_(offset));
	}

	public void m_146870_() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6021_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void m_6021_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public Entity m_20202_() {
		return vehicle;
	}

	/**
	 * Always sets the vehicle and returns true, unlike Minecraft, which can refuse and also adds
	 * this entity to the vehicle's passengers.
	 */
	public boolean m_7998_(Entity vehicle, boolean force) {
		this.vehicle = vehicle;
		return true;
	}

	public void m_20334_(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	/** On the ground: the state that the last move left. */
	public boolean m_20096_() {
		return onGround;
	}

	/** The flat world holds no water. */
	public boolean m_20069_() {
		return false;
	}

	public void m_6593_(Component name) {
		customName = name;
	}

	public void m_20340_(boolean visible) {
		customNameVisible = visible;
	}

	public boolean m_20151_() {
		return customNameVisible;
	}

	/**
	 * Falls back to the type's id as plain text, unlike Minecraft, which uses the type's
	 * translated name.
	 */
	public Component m_7755_() {
		return customName != null ? customName : Component.m_237113_(type.id);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public float m_6080_() {
		return yRot;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (sound != null)
			f_19853_.sounds.add(sound);
	}

	public MinecraftServer m_20194_() {
		return f_19853_ instanceof ServerLevel level ? level.m_7654_() : null;
	}

	public void m_8119_() {
		m_6075_();
	}

	/**
	 * Does nothing, unlike Minecraft's base tick, which handles fire and portals among other
	 * things.
	 */
	public void m_6075_() {
	}

	/**
	 * Moves by the delta movement, whose horizontal part lasts one tick. A move down into a block that is not air
	 * lands on its top face; off the ground, the vertical speed drops by 0.08 and is multiplied by 0.98.
	 */
	protected void move() {
		double newX = x + deltaMovement.f_82479_, newY = y + deltaMovement.f_82480_, newZ = z + deltaMovement.f_82481_;
		onGround = false;
		if (deltaMovement.f_82480_ <= 0)
			for (int blockY = (int) Math.floor(y) - 1; blockY >= Math.ceil(newY) - 1 && !onGround; blockY--)
				if (!f_19853_.m_8055_(new BlockPos(newX, blockY, newZ)).m_60795_()) {
					newY = blockY + 1;
					onGround = true;
				}
		m_6021_(newX, newY, newZ);
		deltaMovement = new Vec3(0, onGround ? 0 : (deltaMovement.f_82480_ - 0.08) * 0.98, 0);
	}

	public Packet<?> m_5654_() {
		return null;
	}

	public void m_6123_(Player player) {
	}

	public void m_7380_(CompoundTag tag) {
	}

	public void m_7378_(CompoundTag tag) {
	}
}

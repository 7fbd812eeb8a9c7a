// Stand-in for Minecraft's LivingEntity: health from its type's attributes, equipment, effects and hurting.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public final List<MobEffectInstance> effects = new ArrayList<>();
	public boolean fallFlying;
	private float health;
	private LivingEntity lastHurtByMob;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = EntityAttributeCreationEvent.ATTRIBUTES.get(type);
		if (attributes == null)
			throw new IllegalStateException("No attributes for entity type " + type.id);
		health = m_21233_();
	}

	public double getAttributeValue(Attributes attribute) {
		// Gives 0 for an attribute the type lacks, unlike Minecraft, which throws.
		return attributes.values.getOrDefault(attribute, 0.0);
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		return (float) getAttributeValue(Attributes.f_22276_);
	}

	public void m_5634_(float amount) {
		health = Math.min(health + amount, m_21233_());
	}

	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(EquipmentSlot.MAINHAND, stack);
	}

	public void m_21011_(InteractionHand hand, boolean broadcast) {
	}

	public boolean m_21255_() {
		return fallFlying;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		return effects.add(effect);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	/**
	 * Returns null, unlike Minecraft, which gives the generic hurt sound.
	 */
	public SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	/**
	 * Returns null, unlike Minecraft, which gives the generic death sound.
	 */
	public SoundEvent m_5592_() {
		return null;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	/**
	 * Subtracts the full amount with no armour, invulnerability ticks or death event, unlike
	 * Minecraft.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_())
			return false;
		health -= amount;
		if (source.entity instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		m_5496_(m_7975_(source), 1.0F, 1.0F);
		if (health <= 0) {
			m_5496_(m_5592_(), 1.0F, 1.0F);
			m_146870_();
		}
		return true;
	}
}

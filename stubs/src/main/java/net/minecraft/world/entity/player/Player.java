// Stand-in for Minecraft's Player: a named living entity with an inventory that touches what it meets.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public class Player extends LivingEntity {
	public static final EntityType<Player> TYPE = new EntityType<>(null, MobCategory.CREATURE, 0.6F, 1.8F, null, "player");
	static {
		EntityAttributeCreationEvent.ATTRIBUTES.put(TYPE, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22265_());
	}
	private final String name;
	private final Inventory inventory = new Inventory();

	public Player(Level level, String name) {
		super(TYPE, level);
		this.name = name;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Box grows 1 on every axis; Minecraft's player grows it 0.5 vertically and touches from
		// aiStep.
		for (Entity entity : f_19853_.m_45933_(this, m_20191_().m_82400_(1.0)))
			entity.m_6123_(this);
	}
}

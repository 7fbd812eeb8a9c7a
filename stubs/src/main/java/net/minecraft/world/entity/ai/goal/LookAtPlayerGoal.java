// Stand-in for Minecraft's LookAtPlayerGoal: looks at the nearest player within range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class LookAtPlayerGoal extends Goal {
	private final Mob mob;
	private final float range;
	private Player player;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float range) {
		this.mob = mob;
		this.range = range;
		m_7021_(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// Starts whenever a player is in range, unlike Minecraft, which starts only by chance.
		player = mob.f_19853_.m_45930_(mob, range);
		return player != null;
	}

	@Override
	public void m_8037_() {
		mob.m_21563_().m_148051_(player);
	}
}

// Stand-in for Minecraft's GoalSelector: runs goals by priority, one goal per flag at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	public final List<WrappedGoal> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
	}

	public void m_148096_() {
		goals.clear();
	}

	/**
	 * A goal waits until no running goal shares a flag with it, unlike Minecraft, where a
	 * higher-priority goal can take over.
	 */
	public void tick() {
		for (WrappedGoal wrapped : new ArrayList<>(goals)) {
			Goal goal = wrapped.goal;
			if (wrapped.running && !goal.m_8036_()) {
				wrapped.running = false;
				goal.m_8041_();
			} else if (!wrapped.running && goals.stream().noneMatch(other -> other.running && !Collections.disjoint(other.goal.getFlags(), goal.getFlags()))
					&& goal.m_8036_()) {
				wrapped.running = true;
				goal.m_8056_();
			}
			if (wrapped.running)
				goal.m_8037_();
		}
	}

	public static class WrappedGoal {
		public final int priority;
		public final Goal goal;
		public boolean running;

		WrappedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}

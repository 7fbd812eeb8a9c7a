// Stand-in for Minecraft's MinecraftServer: holds the flat overworld and a task queue, and ticks them.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels;
	private List<Runnable> tasks = new ArrayList<>();
	private int tickCount;

	public MinecraftServer() {
		// Creates only the overworld, unlike Minecraft, which also loads the nether and the end.
		ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
		levels = Map.of(Level.f_46428_, overworld);
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public int m_129921_() {
		return tickCount;
	}

	public void m_6937_(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		for (ServerLevel level : levels.values()) {
			for (Entity entity : new ArrayList<>(level.entities))
				if (!entity.isRemoved())
					entity.m_8119_();
			level.entities.removeIf(Entity::isRemoved);
			level.dayTime++;
		}
		List<Runnable> queued = tasks;
		tasks = new ArrayList<>();
		for (Runnable task : queued) {
			if (task instanceof TickTask tickTask && tickTask.tick > tickCount)
				tasks.add(task);
			else
				task.run();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}
}

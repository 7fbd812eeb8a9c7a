// Stand-in for Minecraft's TickTask: a task the server runs once its tick count reaches the task's tick.
package net.minecraft.server;

public class TickTask implements Runnable {
	final int tick;
	private final Runnable runnable;

	public TickTask(int tick, Runnable runnable) {
		this.tick = tick;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.run();
	}
}

// Stand-in for Bukkit (see README).
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
	/** Ticks are 50 ms; the task holds the server's lock, as each console line does. */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		executor.schedule(() -> {
			synchronized (plugin.getServer()) {
				task.run();
			}
		}, delay * 50, TimeUnit.MILLISECONDS);
	}
	/** Waits for the pending tasks. */
	public void finish() throws InterruptedException {
		executor.shutdown();
		executor.awaitTermination(1, TimeUnit.MINUTES);
		executor = new ScheduledThreadPoolExecutor(1);
	}
}

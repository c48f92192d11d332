// Stand-in for Bukkit (see README).
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
	/** The delay is in ticks of 50 ms. */
	public void scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}
	/** Waits for the pending tasks. */
	public void finish() throws InterruptedException {
		executor.shutdown();
		executor.awaitTermination(1, TimeUnit.MINUTES);
		executor = new ScheduledThreadPoolExecutor(1);
	}
}

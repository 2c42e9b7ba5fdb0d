package MITI.util.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs tasks periodically on one named daemon thread.
 */
public class SimpleTimer {

	private final ScheduledExecutorService executor;

	public SimpleTimer(String name) {
		executor = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread thread = new Thread(r, name);
			thread.setDaemon(true);
			return thread;
		});
	}

	/**
	 * Runs a task every period, the first time one period from now, until it returns false or the
	 * timer is shut down.
	 * @param period the time between the end of a run and the start of the next, in milliseconds.
	 */
	public void schedule(SimpleTask task, long period) {
		AtomicReference<ScheduledFuture<?>> future = new AtomicReference<>();
		future.set(executor.scheduleWithFixedDelay(() -> {
			if (!task.call()) {
				future.get().cancel(false);
			}
		}, period, period, TimeUnit.MILLISECONDS));
	}

	/**
	 * Stops the timer: a running task is interrupted and no task runs again.
	 */
	public void shutdownNow() {
		executor.shutdownNow();
	}
}

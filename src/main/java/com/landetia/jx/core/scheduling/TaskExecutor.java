package com.landetia.jx.core.scheduling;

import java.util.Collection;

/**
 * Runs tasks after a delay, one after another or periodically.
 */
public interface TaskExecutor {

	/**
	 * Stops the executor; with waitForCompletion it waits up to waitTime milliseconds for the
	 * queued tasks.
	 *
	 * @return true if the executor terminated while waiting
	 */
	boolean stop(boolean waitForCompletion, long waitTime);

	/** Stops the executor at once and cancels its tasks. */
	void forceStop();

	boolean isStopped();

	/**
	 * Runs the tasks one after another, each the delay after the previous one ends.
	 *
	 * @return the first task
	 */
	<V> Task<V> execute(Collection<Task<V>> tasks, long delay, TaskEventListener listener) throws IllegalArgumentException;

	/** Runs the task once after the delay. */
	<V> void execute(Task<V> task, long delay, TaskEventListener listener);

	/** Runs the task after the delay and then every interval until it is cancelled or fails. */
	<V> void executePeriodically(Task<V> task, long delay, long interval, TaskEventListener listener);

	/** Runs the task after the delay and then every interval, count times in all. */
	<V> void executePeriodically(Task<V> task, long delay, long interval, int count, TaskEventListener listener);

	void cancelAllTasks();

	<V> void cancelTask(Task<V> task);
}

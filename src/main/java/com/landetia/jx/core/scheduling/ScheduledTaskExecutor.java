package com.landetia.jx.core.scheduling;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.core.scheduling.internal.ScheduledFutureTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A scheduled task executor.
 * 
 */
public class ScheduledTaskExecutor implements TaskExecutor {

	/** Serial version UID. */
	private static final long serialVersionUID = 1L;

	/** The pool. */
	private final ScheduledExecutorService schedPool;

	/** Indicates that this TaskExecutor is stopped. */
	private final AtomicBoolean stopped;

	/** Task - scheduled future map */
	private final Map<Task<?>, ScheduledFuture<?>> mTasks;

	/** The logger. */
	private static final JxLogger LOG = JxLoggerFactory
			.getLogger(ScheduledTaskExecutor.class.getName());

	/**
	 * Creates a scheduled task executor.
	 * 
	 * @param aSchedPool
	 *            The scheduled task executor implementation.
	 */
	public ScheduledTaskExecutor(ScheduledExecutorService aSchedPool) {
		schedPool = aSchedPool;
		stopped = new AtomicBoolean(false); 
		// Single calls are synchronized, but iteration and schedule-then-put still lock mTasks
		// explicitly. Tasks are keys, so scheduling the same task again replaces its earlier
		// future.
		mTasks = Collections.synchronizedMap(new HashMap<>());
	}

	/**
	 * Stops the scheduled pool.
	 * 
	 * @param waitForCompletion
	 *            If true, waits queued tasks to be completed.
	 * @param waitTime
	 *            Time to wait.
	 * @return True if the pool terminated while waiting, otherwise false.
	 */
	@Override
	public final boolean stop(boolean waitForCompletion,
			long waitTime) {

		boolean ret = false;

		// Check and set share one lock with forceStop, so only the first stop or forceStop call
		// proceeds; later calls return false or do nothing.
		synchronized(stopped) {
			if (stopped.get()) {
				return ret;
			}
			stopped.set(true);
		}

		schedPool.shutdown();

		if (waitForCompletion) {
			try {
				ret = schedPool.awaitTermination(waitTime, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				LOG.log(JxLoggingLevel.WARN, "Waiting for completion was interrupted.");
				Thread.currentThread().interrupt();
			}
		}
		// Entries are dropped without cancelling their futures, so they can no longer be cancelled
		// through cancelTask.
		mTasks.clear();

		return ret;
	}

	@Override
	public void forceStop() {

		synchronized(stopped) {
			if (stopped.get()) {
				return;
			}
			stopped.set(true);
		}

		// Queued work is dropped before the tracked tasks are marked CANCELLED and the map is
		// emptied.
		schedPool.shutdownNow();

		cancelAllTasks();

	}

	/**
	 * Indicates if this task executor is or is in the process of being
	 * terminated.
	 * 
	 * @return True if stopped or being terminated.
	 */
	@Override
	public boolean isStopped() {
		return stopped.get();
	}

	/**
	 * Executes the given list of tasks. The tasks will be executed one by one.
	 * 
	 * @param <V>
	 *            Task object type.
	 * @param aTasks
	 *            The list of tasks (should have size > 0).
	 * @param aDelay
	 *            The delay between each tasks (should be >= 0)
	 * @param aListener
	 *            The task event listener.
	 * @return The first task in this list.
	 * @throws IllegalArgumentException
	 *             The list of tasks is empty.
	 * 
	 */
	@Override
	public <V> Task<V> execute(Collection<Task<V>> aTasks,
			long aDelay,
			TaskEventListener aListener) throws IllegalArgumentException {

		// Copies the collection so later caller changes do not affect the chain. An empty
		// collection fails the index check, because index 0 is not below size 0.
		List<Task<V>> taskList = new ArrayList<>(aTasks);

		return execute(taskList, 0, aDelay, aListener);
	}

	/**
	 * Executes the task with the given list of sub tasks. The tasks will be
	 * executed one by one.
	 * 
	 * @param <V>
	 *            Task object type.
	 * @param aTasks
	 *            The list of tasks.
	 * @param aIndex
	 *            The task index.
	 * @param aDelay
	 *            The delay between each task.
	 * @param aListener
	 *            The task listener.
	 * @return The task that is being executed.
	 * @throws IllegalArgumentException
	 *             The task index is out of the list bounds.
	 */
	private <V> Task<V> execute(List<Task<V>> aTasks,
			int aIndex,
			long aDelay,
			TaskEventListener aListener) {

		int nOfTasks = aTasks.size();
		// The index is checked before the stopped state, so a bad index reports
		// IllegalArgumentException even after stop.
		if (aIndex < 0 || aIndex >= nOfTasks) {
			String message = "Task index (" + aIndex + ") is not in the limits [0, " + nOfTasks + ").";
			throw new IllegalArgumentException(message);
		}

		checkStopped();

		Task<V> task = aTasks.get(aIndex);

		// The delay applies before every task, including the first. With 3 tasks and 100 ms, each
		// starts at least 100 ms after the previous one is done.
		ScheduledFutureTask<V> futureTask = new ScheduledFutureTaskDoneHook<>(
				aTasks, aIndex, aDelay, aListener);
		// Scheduling and put share the map lock, so done() in the hook, whose remove needs the
		// same lock, cannot run before the entry exists and leave a stale one.
		synchronized (mTasks) {
			ScheduledFuture<?> scheduledFuture = schedPool.schedule(futureTask,
					aDelay, TimeUnit.MILLISECONDS);
			mTasks.put(task, scheduledFuture);
		}
		return task;
	}

	/**
	 * Executes the given callable after the given period of time.
	 * 
	 * @param <V>
	 *            Generic serializable object type.
	 * @param aTask
	 *            The callable to execute.
	 * @param aDelay
	 *            The period of time to wait before executing the task.
	 */
	@Override
	public <V> void execute(Task<V> aTask,
			long aDelay, TaskEventListener aListener) {

		checkStopped();

		aTask.setStatus(Task.TaskStatus.CREATED);
		ScheduledFutureTask<V> task = new ScheduledFutureTaskDoneHook<>(
				aTask, false, -1, aListener);

		synchronized (mTasks) {
			ScheduledFuture<?> scheduledFuture = schedPool.schedule(task,
					aDelay, TimeUnit.MILLISECONDS);
			mTasks.put(aTask, scheduledFuture);
		}

	}

	/**
	 * Executes the given callable periodically.
	 * 
	 * @param <V>
	 *            Generic serializable object type.
	 * @param aTask
	 *            The callable to execute.
	 * @param aDelay
	 *            The period of time to wait before executing the task.
	 * @param aInterval
	 *            The interval of time between successive executions.
	 */
	@Override
	public <V> void executePeriodically(Task<V> aTask,
			long aDelay,
			long aInterval,
			TaskEventListener aListener) {

		checkStopped();

		aTask.setStatus(Task.TaskStatus.CREATED);
		// A plain ScheduledFutureTask has no done hook, so this entry stays in the map until it is
		// cancelled or cleared.
		ScheduledFutureTask<V> task = new ScheduledFutureTask<V>(aTask, true, aListener);

		synchronized (mTasks) {
			// The interval is measured start to start, and the executor rejects an interval of 0
			// or less.
			ScheduledFuture<?> scheduledFuture = schedPool.scheduleAtFixedRate(
					task, aDelay, aInterval, TimeUnit.MILLISECONDS);
			mTasks.put(aTask, scheduledFuture);
		}

	}

	/**
	 * Executes the given callable periodically for aCount times.
	 * 
	 * @param <V>
	 *            Generic serializable object type.
	 * @param aTask
	 *            The callable to execute.
	 * @param aDelay
	 *            The period of time to wait before executing the task.
	 * @param aInterval
	 *            The interval of time between successive executions.
	 * @param aCount
	 *            The number of times to execute the task.
	 */
	@Override
	public <V> void executePeriodically(Task<V> aTask,
			long aDelay,
			long aInterval,
			int aCount,
			TaskEventListener aListener) {

		checkStopped();

		aTask.setStatus(Task.TaskStatus.CREATED);
		ScheduledFutureTask<V> task = new ScheduledFutureTaskDoneHook<V>(
				aTask, true, aCount, aListener);

		synchronized (mTasks) {
			ScheduledFuture<?> scheduledFuture = schedPool.scheduleAtFixedRate(
					task, aDelay, aInterval, TimeUnit.MILLISECONDS);
			mTasks.put(aTask, scheduledFuture);
		}

	}

	/**
	 * Cancels all tasks that have been scheduled in the executor.
	 */
	@Override
	public void cancelAllTasks() {

		synchronized (mTasks) {
			// Iterating a synchronized map requires holding its lock. Clearing afterwards also
			// drops entries whose future was null.
			for (Task<?> task : mTasks.keySet()) {
				cancelTask(mTasks.get(task), task);
			}

			mTasks.clear();
		}
	}

	/**
	 * Cancels the given task.
	 * 
	 * @param <V>
	 *            Task object type.
	 * @param aTask
	 *            The task to cancel.
	 */
	@Override
	public <V> void cancelTask(Task<V> aTask) {
		// Removing first drops the entry even if cancelling fails. An unknown task gives null and
		// its status stays unchanged.
		cancelTask(mTasks.remove(aTask), aTask);
	}

	private void cancelTask(ScheduledFuture<?> aScheduledFuture, Task<?> aTask) {
		if (aScheduledFuture != null) {
			try {
				// Passing false does not interrupt a running execution. The status becomes
				// CANCELLED even when cancel returns false because the task already finished.
				boolean status = aScheduledFuture.cancel(false);
				LOG.debug("Cancelled task {}, return status {}",
						aTask.getId(), status);
				aTask.setStatus(Task.TaskStatus.CANCELLED);
			} catch (Exception e) {
				LOG.log(JxLoggingLevel.ERROR, "Failed to cancel task.", e);
				aTask.setStatus(Task.TaskStatus.ERROR);
			}
		}
	}

	/**
	 * Check whether this scheduler is stopped.
	 */
	private void checkStopped() {
		if (stopped.get()) {
			throw new RejectedExecutionException();
		}
	}

	private final class ScheduledFutureTaskDoneHook<V> extends ScheduledFutureTask<V> {

		private final long mDelay;

		public ScheduledFutureTaskDoneHook(Task<V> aCallable,
				boolean aIsPeriodic,
				int aCount,
				TaskEventListener aListener) {
			super(aCallable, aIsPeriodic, aCount, aListener);
			mDelay = -1;
		}

		public ScheduledFutureTaskDoneHook(List<Task<V>> aSubTaskList,
				int aTaskIndex,
				long aDelay,
				TaskEventListener aListener) throws IllegalArgumentException {

			super(aSubTaskList, aTaskIndex, aListener);
			mDelay = aDelay;
		}

		@Override
		protected void done() {

			super.done();

			TaskEventListener listener = getListener();
			List<Task<V>> taskList = getTaskList();
			int index = getTaskIndex();
			Task<V> task = taskList.get(index);
			// Only the finished task's entry is removed; the next task gets its own entry when
			// scheduled.
			ScheduledTaskExecutor.this.mTasks.remove(task);    

			// Schedule the next task of the list, if any
			if (!isLastTask()) {
				// After a stop, checkStopped makes this call throw RejectedExecutionException, so
				// the chain ends.
				ScheduledTaskExecutor.this.execute(taskList, ++index, mDelay, listener);
			}
		}
	}
}

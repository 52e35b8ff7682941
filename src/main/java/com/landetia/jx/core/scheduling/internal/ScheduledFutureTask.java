package com.landetia.jx.core.scheduling.internal;

import com.landetia.jx.core.scheduling.Task;
import com.landetia.jx.core.scheduling.TaskEventListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;

/**
 * The run of one task of a {@link com.landetia.jx.core.scheduling.TaskExecutor}: it sets the
 * task's status, tells the listener and, for a periodic task, repeats until the count is spent.
 * When the run ends, {@link #done()} is called; for a task of a list, the executor starts the next
 * one there.
 *
 * @param <V> the result type of the task
 */
public class ScheduledFutureTask<V> extends FutureTask<V> {

	private final List<Task<V>> mTaskList;
	private final int mTaskIndex;
	private final boolean mPeriodic;
	private final int mCount;
	private final TaskEventListener mListener;
	private int mRuns;

	/**
	 * A run of one task, periodic without a limit or once.
	 */
	public ScheduledFutureTask(Task<V> aTask, boolean aIsPeriodic, TaskEventListener aListener) {
		this(aTask, aIsPeriodic, -1, aListener);
	}

	/**
	 * A run of one task; a periodic one runs aCount times, or without a limit for -1.
	 */
	public ScheduledFutureTask(Task<V> aTask, boolean aIsPeriodic, int aCount, TaskEventListener aListener) {
		this(Collections.singletonList(aTask), 0, aIsPeriodic, aCount, aListener);
	}

	/**
	 * A run of the task at aTaskIndex of a list of tasks that run one after another.
	 *
	 * @throws IllegalArgumentException if the index is not in the list
	 */
	public ScheduledFutureTask(List<Task<V>> aTaskList, int aTaskIndex, TaskEventListener aListener) throws IllegalArgumentException {
		this(aTaskList, aTaskIndex, false, -1, aListener);
	}

	private ScheduledFutureTask(List<Task<V>> aTaskList, int aTaskIndex, boolean aIsPeriodic, int aCount, TaskEventListener aListener) {
		super(callable(task(aTaskList, aTaskIndex), aListener));
		task(aTaskList, aTaskIndex).setListener(aListener);
		mTaskList = aTaskList;
		mTaskIndex = aTaskIndex;
		mPeriodic = aIsPeriodic;
		mCount = aCount;
		mListener = aListener;
	}

	@Override
	public void run() {
		if (!mPeriodic) {
			super.run();
			return;
		}
		if (runAndReset() && mCount >= 0 && ++mRuns >= mCount) {
			set(null);
		}
		if (isDone()) {
			// Ends the executor's periodic schedule of this run: it stops repeating a run that fails.
			throw new CancellationException("The periodic task " + task(mTaskList, mTaskIndex).getId() + " has ended");
		}
	}

	public TaskEventListener getListener() {
		return mListener;
	}

	public List<Task<V>> getTaskList() {
		return mTaskList;
	}

	public int getTaskIndex() {
		return mTaskIndex;
	}

	public boolean isLastTask() {
		return mTaskIndex == mTaskList.size() - 1;
	}

	private static <V> Task<V> task(List<Task<V>> aTaskList, int aTaskIndex) {
		if (aTaskIndex < 0 || aTaskIndex >= aTaskList.size()) {
			throw new IllegalArgumentException("Task index (" + aTaskIndex + ") is not in the limits [0, " + aTaskList.size() + ").");
		}
		return aTaskList.get(aTaskIndex);
	}

	/**
	 * The work of one run: the task with its statuses and the listener's calls.
	 */
	private static <V> Callable<V> callable(Task<V> aTask, TaskEventListener aListener) {
		return () -> {
			aTask.setStatus(Task.TaskStatus.RUNNING);
			if (aListener != null) {
				aListener.taskStarted(aTask);
			}
			try {
				V ret = aTask.call();
				aTask.setStatus(Task.TaskStatus.COMPLETED);
				if (aListener != null) {
					aListener.taskCompleted(aTask);
				}
				return ret;
			} catch (Exception e) {
				aTask.setStatus(Task.TaskStatus.ERROR);
				if (aListener != null) {
					aListener.taskFailed(aTask, e);
				}
				throw e;
			}
		};
	}
}

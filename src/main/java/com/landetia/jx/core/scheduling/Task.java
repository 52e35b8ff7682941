package com.landetia.jx.core.scheduling;

import java.util.concurrent.Callable;

/**
 * A task that a {@link TaskExecutor} runs: the caller's work in {@link #call()}, an id and a status
 * that follows the runs.
 *
 * @param <V> the result type of the task
 */
public abstract class Task<V> implements Callable<V> {

	/** The states of a task. */
	public enum TaskStatus {
		CREATED, RUNNING, COMPLETED, CANCELLED, ERROR
	}

	private final String id;
	private volatile TaskStatus status = TaskStatus.CREATED;
	private volatile TaskEventListener listener;

	protected Task(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public TaskStatus getStatus() {
		return status;
	}

	/**
	 * Sets the status. A task that becomes CANCELLED tells the listener of its run.
	 */
	public void setStatus(TaskStatus status) {
		this.status = status;
		TaskEventListener taskListener = listener;
		if (status == TaskStatus.CANCELLED && taskListener != null) {
			taskListener.taskCancelled(this);
		}
	}

	/**
	 * Sets the listener of the run of this task; the executor's run sets it.
	 */
	public void setListener(TaskEventListener listener) {
		this.listener = listener;
	}
}

package com.landetia.jx.core.scheduling;

/**
 * Hears what happens to the tasks of a {@link TaskExecutor}. The calls come from the executor's
 * threads.
 */
public interface TaskEventListener {

	void taskStarted(Task<?> task);

	void taskCompleted(Task<?> task);

	void taskFailed(Task<?> task, Exception cause);

	void taskCancelled(Task<?> task);
}

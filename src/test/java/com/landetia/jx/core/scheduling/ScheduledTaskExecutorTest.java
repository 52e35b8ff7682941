/*
 * Checks ScheduledTaskExecutor over a scheduled thread pool: single runs after a delay, chains
 * that run in list order, periodic runs with and without a count, and cancellation and stopping.
 * Recorder receives the listener callbacks from pool threads, and the test thread reads them in
 * order. CountingTask lets the test wait until an expected number of runs has happened. Each test
 * method gets a new instance with its own executor and recorder, and stop() force-stops the
 * executor afterwards.
 */
package com.landetia.jx.core.scheduling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScheduledTaskExecutorTest
{
    /** Writes down what it hears, in order. */
    static class Recorder implements TaskEventListener
    {
        /**
         * A copy-on-write list, because pool threads append while the test thread reads and
         * streams over it.
         */
        final List<String> heard = new CopyOnWriteArrayList<>();

        @Override
        public void taskStarted(Task<?> task)
        {
            heard.add("started " + task.getId());
        }

        @Override
        public void taskCompleted(Task<?> task)
        {
            heard.add("completed " + task.getId());
        }

        @Override
        public void taskFailed(Task<?> task, Exception cause)
        {
            heard.add("failed " + task.getId() + ": " + cause.getMessage());
        }

        @Override
        public void taskCancelled(Task<?> task)
        {
            heard.add("cancelled " + task.getId());
        }
    }

    /** Counts its runs down a latch; fails when asked to. */
    static class CountingTask extends Task<Integer>
    {
        /**
         * Starts at the expected run count and drops by one per call, so await returns once that
         * many runs have happened.
         */
        final CountDownLatch runs;
        final boolean fail;

        CountingTask(String id, int expectedRuns, boolean fail)
        {
            super(id);
            runs = new CountDownLatch(expectedRuns);
            this.fail = fail;
        }

        @Override
        public Integer call() throws Exception
        {
            runs.countDown();
            if (fail)
            {
                throw new IllegalStateException("broken");
            }
            // Returns the runs still expected: with 3 expected runs, the first call returns 2.
            return (int) runs.getCount();
        }
    }

    /**
     * Two pool threads; a new executor for each test, because JUnit makes a new instance per test
     * method.
     */
    private final ScheduledTaskExecutor executor = new ScheduledTaskExecutor(Executors.newScheduledThreadPool(2));
    private final Recorder listener = new Recorder();

    @AfterEach
    void stop()
    {
        // Cancels whatever is still waiting, such as the 10-second tasks, so nothing runs into the
        // next test.
        executor.forceStop();
    }

    private static void await(CountingTask task) throws InterruptedException
    {
        // Waits up to 5 seconds, and the failure message names the task that did not run.
        assertTrue(task.runs.await(5, TimeUnit.SECONDS), task.getId() + " did not run");
    }

    private void awaitHeard(int count) throws InterruptedException
    {
        // Polls every 10 ms, at most 500 times (about 5 seconds), until enough events are heard.
        // It never fails itself; the assertion that follows catches any shortfall.
        for (int i = 0; i < 500 && listener.heard.size() < count; i++)
        {
            Thread.sleep(10);
        }
    }

    @Test
    void runsOneTaskAfterADelay() throws Exception
    {
        CountingTask task = new CountingTask("one", 1, false);
        long start = System.nanoTime();
        executor.execute(task, 100, listener);
        await(task);
        awaitHeard(2);
        // The delay is in milliseconds: at least 100 ms must pass between submission and the end
        // of the run.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(100));
        assertEquals(List.of("started one", "completed one"), listener.heard);
        assertEquals(Task.TaskStatus.COMPLETED, task.getStatus());
    }

    @Test
    void runsAChainOneAfterAnotherInOrderEvenPastAFailure() throws Exception
    {
        CountingTask first = new CountingTask("first", 1, false);
        CountingTask second = new CountingTask("second", 1, true);
        CountingTask third = new CountingTask("third", 1, false);
        // Returns the first task of the chain. The tasks run one after another in list order, and
        // the failure of the second does not stop the third. An empty list is refused.
        assertSame(first, executor.execute(List.<Task<Integer>>of(first, second, third), 20, listener));
        await(third);
        awaitHeard(6);
        assertEquals(List.of("started first", "completed first", "started second", "failed second: broken", "started third", "completed third"), listener.heard);
        assertEquals(Task.TaskStatus.ERROR, second.getStatus());
        assertEquals(Task.TaskStatus.COMPLETED, third.getStatus());
        assertThrows(IllegalArgumentException.class, () -> executor.execute(List.<Task<Integer>>of(), 0, listener));
    }

    @Test
    void runsPeriodicallyWithAndWithoutACount() throws Exception
    {
        CountingTask counted = new CountingTask("counted", 3, false);
        // With a run count of 3, the extra 200 ms wait shows that no fourth completion follows the
        // three runs.
        executor.executePeriodically(counted, 0, 20, 3, listener);
        await(counted);
        Thread.sleep(200);
        assertEquals(3, listener.heard.stream().filter(e -> e.equals("completed counted")).count());

        CountingTask endless = new CountingTask("endless", 5, false);
        executor.executePeriodically(endless, 0, 10, listener);
        await(endless);
        // Cancelling ends a periodic task without a count: the status becomes CANCELLED and the
        // listener is told. Two counts taken 100 ms apart then show that no new run starts.
        executor.cancelTask(endless);
        assertEquals(Task.TaskStatus.CANCELLED, endless.getStatus());
        assertTrue(listener.heard.contains("cancelled endless"));
        // The 50 ms pause lets a run that was already under way finish before the first count.
        Thread.sleep(50);
        int runs = (int) listener.heard.stream().filter(e -> e.equals("started endless")).count();
        Thread.sleep(100);
        assertEquals(runs, listener.heard.stream().filter(e -> e.equals("started endless")).count());

        CountingTask failing = new CountingTask("failing", 1, true);
        executor.executePeriodically(failing, 0, 10, listener);
        await(failing);
        Thread.sleep(100);
        // A failure ends the periodic schedule: after 100 ms there is still exactly one failure,
        // and the status is ERROR.
        assertEquals(1, listener.heard.stream().filter(e -> e.startsWith("failed failing")).count());
        assertEquals(Task.TaskStatus.ERROR, failing.getStatus());
    }

    @Test
    void cancellingAndStoppingEndTheWaitingTasks() throws Exception
    {
        CountingTask late = new CountingTask("late", 1, false);
        CountingTask later = new CountingTask("later", 1, false);
        executor.execute(late, 10_000, listener);
        executor.execute(later, 10_000, listener);
        // The 10-second delays are never reached, so both tasks are cancelled while they wait.
        executor.cancelAllTasks();
        assertEquals(Task.TaskStatus.CANCELLED, late.getStatus());
        assertEquals(Task.TaskStatus.CANCELLED, later.getStatus());

        CountingTask waiting = new CountingTask("waiting", 1, false);
        executor.execute(waiting, 10_000, listener);
        assertFalse(executor.isStopped());
        // forceStop cancels the waiting task, and the executor then refuses new work with
        // RejectedExecutionException. A later stop returns false, and the waiting task never ran,
        // as its count of 1 shows.
        executor.forceStop();
        assertTrue(executor.isStopped());
        assertEquals(Task.TaskStatus.CANCELLED, waiting.getStatus());
        assertThrows(RejectedExecutionException.class, () -> executor.execute(new CountingTask("refused", 1, false), 0, listener));
        assertFalse(executor.stop(true, 100));
        assertEquals(1, waiting.runs.getCount());

        ScheduledTaskExecutor graceful = new ScheduledTaskExecutor(Executors.newScheduledThreadPool(1));
        CountingTask quick = new CountingTask("quick", 1, false);
        graceful.execute(quick, 50, listener);
        // On a second executor, stop with true and a 5-second limit returns true only after the
        // task due in 50 ms has run, which the zero count confirms.
        assertTrue(graceful.stop(true, 5000));
        assertEquals(0, quick.runs.getCount());
    }
}

/*
 * Base for a coroutine dispatcher that keeps a deque of dispatched tasks and a packed use counter.
 * incrementUseCount and decrementUseCount track users: an unconfined use adds or removes 2^32 and
 * a confined use adds or removes 1. When the count falls to zero or below and a confined use was
 * ever counted, shutdown is called. processUnconfined runs at most one queued task per call on the
 * caller's thread. Subclasses supply the thread, event processing and shutdown.
 */
package app.continuation;

import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.EventLoopImplBase.DelayedTask;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public abstract class BaseDispatchQueue extends CoroutineDispatcher {
    public static final int MAX_DELAY = 0;
    /**
     * May be null, in which case processUnconfined reports no work.
     */
    public ArrayDeque<DispatchedTask<?>> queue;
    /**
     * Set by the first confined increment and never cleared here, so later shutdown depends on it.
     */
    public boolean isBlocking = false;
    public long useCount;

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(1);
        return this;
    }

    public final void incrementUseCount(boolean unconfined) {
        // Unconfined uses are counted in the upper 32 bits
        useCount = (unconfined ? 4294967296L : 1L) + useCount;
        if (!unconfined) {
            isBlocking = true;
        }
    }

    public void schedule(long time, DelayedTask task) {
        DefaultExecutor.INSTANCE.schedule(time, task);
    }

    public final boolean processUnconfined() {
        DispatchedTask<?> removeFirstOrNull;
        ArrayDeque<DispatchedTask<?>> taskQueue = this.queue;
        if (taskQueue == null) {
            return false;
        }
        if (taskQueue.isEmpty()) {
            removeFirstOrNull = null;
        } else {
            removeFirstOrNull = taskQueue.removeFirst();
        }
        DispatchedTask<?> task = removeFirstOrNull;
        if (task == null) {
            return false;
        }
        // Returns true after one task so the caller can keep calling until the queue is drained.
        task.run();
        return true;
    }

    public final void decrementUseCount(boolean unconfined) {
        // Example: with a count of 1, a confined decrement leaves 0, so shutdown runs if
        // isBlocking is set.
        if ((useCount -= unconfined ? 4294967296L : 1L) > 0L) {
            return;
        }
        if (isBlocking) {
            shutdown();
        }
    }

    public abstract Thread getThread();

    public abstract long processNextEvent();

    public abstract void shutdown();
}

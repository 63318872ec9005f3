/*
 * Checks coroutine support classes: BaseDispatchQueue through Loop, a subclass that only queues
 * dispatched tasks; SingleResumeCompletion's one-time resume decision; and CancelHandlerWrapper in
 * both of its kinds. Every resumption goes to cont, which records each result in resumed, so the
 * order of that list shows the order in which resumptions ran.
 */
package app.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.internal.DispatchedContinuation;

import org.junit.Test;

public class ContinuationTest {
    private final List<Object> resumed = new ArrayList<>();
    /**
     * Records each result instead of running anything; its empty context brings no dispatcher of
     * its own.
     */
    private final Continuation<Object> cont = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { resumed.add(result); }
    };

    /**
     * dispatch only appends to the queue, so tasks run only when processUnconfined drains it;
     * shutdown just records that the loop closed.
     */
    static final class Loop extends BaseDispatchQueue {
        boolean closed;
        @Override public void dispatch(CoroutineContext context, Runnable block) { queue.addLast((DispatchedTask<?>) block); }
        @Override public Thread getThread() { return Thread.currentThread(); }
        @Override public long processNextEvent() { return 0; }
        @Override public void shutdown() { closed = true; }
    }

    @Test
    public void eventLoopRunsQueuedTasksInOrderAndClosesAfterLastConfinedUse() {
        Loop loop = new Loop();
        // Without a queue there is nothing to run, so processing reports false.
        assertFalse(loop.processUnconfined());
        loop.queue = new ArrayDeque<>();
        // Each resume is dispatched to the loop, which only queues it, so resumed stays empty
        // until the loop runs the tasks.
        new DispatchedContinuation<>(loop, cont).resumeWith("a");
        new DispatchedContinuation<>(loop, cont).resumeWith("b");
        assertTrue(resumed.isEmpty());
        // Each call runs one task in FIFO order and returns true; the third finds the queue empty.
        assertTrue(loop.processUnconfined());
        assertTrue(loop.processUnconfined());
        assertFalse(loop.processUnconfined());
        assertEquals(List.of("a", "b"), resumed);
        assertSame(loop, loop.limitedParallelism(4));

        // Uses counted only with true leave the loop open when the count goes back to zero.
        loop.incrementUseCount(true);
        loop.decrementUseCount(true);
        assertFalse(loop.closed);
        // Once a use with false has been counted, the loop closes when the last use of either kind
        // is released.
        loop.incrementUseCount(false);
        loop.incrementUseCount(true);
        loop.decrementUseCount(false);
        assertFalse(loop.closed);
        loop.decrementUseCount(true);
        assertTrue(loop.closed);
    }

    @Test
    public void dispatchedCoroutineResumesOnlyOnceSuspended() {
        SingleResumeCompletion early = new SingleResumeCompletion(EmptyCoroutineContext.INSTANCE, cont);
        // Resuming before a decision is made does not reach cont yet.
        early.resumeWith("early");
        assertTrue(resumed.isEmpty());
        try {
            // A further resume fails with "Already resumed".
            early.afterResume("again");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Already resumed", expected.getMessage());
        }

        SingleResumeCompletion late = new SingleResumeCompletion(EmptyCoroutineContext.INSTANCE, cont);
        // Setting the decision field from 0 to 1 first makes the next resumeWith pass its result
        // straight on to cont.
        assertTrue(SingleResumeCompletion.DECISION_UPDATER.compareAndSet(late, 0, 1));
        late.resumeWith("late");
        assertEquals(List.of("late"), resumed);
    }

    @Test
    public void cancelHandlersRunOnCancellation() {
        List<Object> seen = new ArrayList<>();
        IllegalStateException cause = new IllegalStateException("stop");
        CancellableContinuationImpl<Object> first = new CancellableContinuationImpl<>(cont, 1);
        // Kind 1 wraps a Kotlin function and passes it the cancellation cause.
        first.invokeOnCancellation(new CancelHandlerWrapper(1, (kotlin.jvm.functions.Function1<Throwable, Unit>) t -> {
            seen.add(t);
            return Unit.INSTANCE;
        }));
        CancellableContinuationImpl<Object> second = new CancellableContinuationImpl<>(cont, 1);
        // Kind 0 wraps a Disposable and disposes it on cancellation.
        second.invokeOnCancellation(new CancelHandlerWrapper(0, (Disposable) () -> seen.add("disposed")));
        assertTrue(seen.isEmpty());
        first.cancel(cause);
        // Cancelling with a null cause still runs the handler.
        second.cancel(null);
        assertEquals(List.of(cause, "disposed"), seen);
    }
}

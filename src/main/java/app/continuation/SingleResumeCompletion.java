/*
 * Scope coroutine that resumes its caller frame at most once, coordinated through the _decision
 * flag. The flag starts at 0. afterResume either atomically moves it from 0 to 2, in which case
 * nothing is dispatched here, or, when it is already 1, resumes the intercepted frame with the
 * recovered result. Any other value throws. afterCompletion takes the same path, so completion and
 * resumption share one rule.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SingleResumeCompletion extends ScopeCoroutine {
    /**
     * The updater looks the field up by the name "_decision" and needs it to be a volatile int, or
     * newUpdater throws.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResumeCompletion.class, "_decision");
    private volatile int _decision;

    public SingleResumeCompletion(CoroutineContext context, Continuation frame) {
        super(context, frame);
    }

    @Override
    public final void afterResume(Object state) {
        // Retries when the compare-and-set loses a race to a concurrent change of _decision.
        while (true) {
            int decision = this._decision;
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                // Already suspended: hand the result to the intercepted continuation
                Continuation resumable = IntrinsicsKt.intercepted(this.uCont);
                // recoverResult turns the completion state into the result handed to uCont,
                // dispatched through its interceptor.
                DispatchedContinuationKt.resumeCancellableWith(resumable, CompletionStateKt.recoverResult(state, this.uCont), null);
                return;
            } else if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }

    @Override
    public final void afterCompletion(Object value) {
        afterResume(value);
    }
}

package app.continuation;

import app.internal.Dispatching;
import app.internal.ScopeCompletion;
import app.job.Job;
import app.job.Resumable;
import app.suspend.SuspendFrame;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SingleResumeCompletion extends ScopeCompletion {
    /**
     * The name must match the _decision field exactly, or creating the updater fails when the
     * class initialises.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResumeCompletion.class, "_decision");
    private volatile int _decision;

    public SingleResumeCompletion(Job job, SuspendFrame frame) {
        super(job, frame);
    }

    @Override
    public final void resume(Object state) {
        while (true) {
            int i = this._decision;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                // Already suspended: hand the result to the intercepted continuation
                Resumable resumable = com.bumptech.glide.oOoOoOo0oOo0o0oO_2.oOoOoO0Oo0oO0o0O(this.context);
                Dispatching.dispatch(Internals.unwrap(state), resumable);
                return;
            } else if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                // State 2 records the result without dispatching anything.
                return;
            }
        }
    }

    @Override
    public final void resumeWithValue(Object value) {
        resume(value);
    }
}

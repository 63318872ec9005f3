package app.threads;

import java.util.concurrent.ThreadFactory;

import media.threading.PriorityThread;

/**
 * Makes the worker threads of the app's pools; kind 1 gives a PriorityThread that runs at
 * priority 9, any other kind a named background-priority MediaWorkerThread.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int kind;

    public PriorityThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return kind == 1 ? new PriorityThread(runnable) : new PriorityThread("MediaWorkerThread", runnable);
    }
}

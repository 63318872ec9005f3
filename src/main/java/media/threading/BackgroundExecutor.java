/*
 * Keeps one process-wide thread pool sized from the CPU count, and execute hands any Runnable to
 * that pool.
 */
package media.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.threads.PriorityThreadFactory;

public abstract class BackgroundExecutor {

    public static final ThreadPoolExecutor executor;

    static {
        int threads = Runtime.getRuntime().availableProcessors();
        // The core size is cores+1 and the maximum is 2*cores+1, so 4 cores gives 5 and 9; because
        // the queue is unbounded, extra tasks wait in the queue instead of starting threads beyond
        // the core count.
        executor = new ThreadPoolExecutor(threads + 1, (threads * 2) + 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new PriorityThreadFactory(1), new ThreadPoolExecutor.DiscardOldestPolicy());
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable runnable) {
        // submit wraps the task in a Future that is discarded, so an exception thrown by the
        // runnable is kept in that Future instead of reaching the worker thread.
        executor.submit(runnable);
    }
}

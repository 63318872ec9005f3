/*
 * Task executor that owns a fixed pool of four worker threads made by PriorityThreadFactory, plus
 * a main-thread Handler that is created lazily under lock. Disk I/O work goes to the pool.
 * Main-thread posts are forwarded to the MainThreadPoster singleton, which creates mainHandler on
 * first use through createHandler. isMainThread compares the current thread with the main looper's
 * thread.
 */
package app.executors;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.threads.PriorityThreadFactory;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerHolder extends TaskExecutor {
    /**
     * Volatile so that the double-checked creation in MainThreadPoster.post sees a fully
     * constructed handler.
     */
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService workerPool = Executors.newFixedThreadPool(4, new PriorityThreadFactory(1));

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        workerPool.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        MainThreadPoster.getInstance().post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 the public async factory is used; below that the path falls through to
        // reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat.createAsync(looper);
        }
        // Before API 28 the async constructor is hidden, so it is reached through reflection
        try {
            // Arguments are the looper, no callback, and async set to true.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException unused) {
            // Each reflection failure falls back to an ordinary, non-async Handler on the same
            // looper.
            return new Handler(looper);
        } catch (InstantiationException unused) {
            return new Handler(looper);
        } catch (NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused) {
            return new Handler(looper);
        }
    }
}

/*
 * Lazily created singleton task executor. getInstance uses double-checked locking on the class,
 * with instance declared volatile. Disk I/O and main-thread checks are delegated to holder. post
 * creates the holder's main Handler once under holder.lock and then posts to the main looper.
 * BACKGROUND_EXECUTOR reaches the worker pool through getInstance, so its first use also creates
 * the singleton.
 */
package app.executors;

import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

public final class MainThreadPoster extends TaskExecutor {
    public static volatile MainThreadPoster instance;
    public static final DispatchingExecutor BACKGROUND_EXECUTOR = new DispatchingExecutor(0);
    public final MainHandlerHolder holder = new MainHandlerHolder();

    public static MainThreadPoster getInstance() {
        MainThreadPoster mainThreadPoster = instance;
        if (mainThreadPoster != null) {
            return mainThreadPoster;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        holder.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return holder.isMainThread();
    }

    public final void post(Runnable r) {
        MainHandlerHolder holder = this.holder;
        // The first check skips the lock once the handler exists; the second, inside the lock,
        // stops two racing threads from each creating a handler.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        // The boolean returned by Handler.post is ignored, so a failed post is not reported.
        holder.mainHandler.post(r);
    }
}

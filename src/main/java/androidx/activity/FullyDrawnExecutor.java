package androidx.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.tasks.TaskRunner;

/** Runs the latest fully-drawn report on the main thread (TaskRunner kind 13). */
public final class FullyDrawnExecutor implements Executor {
    public Runnable target;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        target = runnable;
        handler.post(new TaskRunner(13, this));
    }
}

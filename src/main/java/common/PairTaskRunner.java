package common;

import android.app.Application;

import androidx.core.app.RecreateWatcher;

/** The two steps around an activity relaunch: 4 hands the token to the watcher, 5 unregisters it. */
public final class PairTaskRunner implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairTaskRunner(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((RecreateWatcher) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateWatcher) second);
        }
    }
}

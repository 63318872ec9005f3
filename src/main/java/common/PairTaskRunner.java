package common;

import android.app.Application;

import androidx.core.app.OoOoOo0O0o0oO0o0_2;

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
            ((OoOoOo0O0o0oO0o0_2) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((OoOoOo0O0o0oO0o0_2) second);
        }
    }
}

/*
 * A lifecycle callback that watches one activity and, when that exact instance is destroyed,
 * clears its reference and sets destroyed. Every other callback does nothing;
 * currentlyRecreatingToken is only held here for callers to set and read.
 */
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the activity being recreated: token of the relaunch, and whether it was destroyed meanwhile. */
public final class RecreateWatcher implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public boolean destroyed;

    public RecreateWatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An identity check, so another instance of the same activity class does not count.
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}

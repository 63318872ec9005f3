/*
 * Lifecycle callback that, in mode 0, keeps an App's current-activity field pointing at the
 * activity most recently created, started or resumed, and clears it when that same activity is
 * paused, stopped or destroyed. For any non-zero kind, it instead passes each newly created
 * activity to a function. The mode is fixed by kind at construction, and every callback switches
 * on it. Kind-0 instances read the current value from the static App.instance. It only receives
 * events once it is registered with Application.registerActivityLifecycleCallbacks.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tornerix.android.tv.App;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    // 0 keeps the App's current activity up to date; any other value forwards to the target.
    public final int kind;
    public final Object target;

    /**
     * target must be an App when kind is 0 and a Function1 otherwise, or the casts below
     * throw ClassCastException.
     */
    public ActivityTracker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void onActivityEvent(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (kind) {
            case 0:
                // The identity check skips the write when this activity is already current.
                if (activity != App.instance.currentActivity) {
                    ((App) target).currentActivity = activity;
                }
                return;
            default:
                Intrinsics.checkNotNull(activity, "activity");
                ((Function1) target).invoke(activity);
                return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (kind) {
            case 0:
                if (activity != App.instance.currentActivity) {
                    ((App) target).currentActivity = activity;
                }
                return;
            default:
                Intrinsics.checkNotNull(activity, "activity");
                return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (kind) {
            case 0:
                if (activity != App.instance.currentActivity) {
                    ((App) target).currentActivity = activity;
                }
                return;
            default:
                Intrinsics.checkNotNull(activity, "activity");
                return;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (kind) {
            case 0:
                // Clears only when the departing activity is the current one, so a late pause,
                // stop or destroy of an older activity does not erase a newer one: A resumed then
                // B resumed makes B current, and A stopping afterwards leaves B in place.
                if (activity == App.instance.currentActivity) {
                    ((App) target).currentActivity = null;
                }
                return;
            default:
                Intrinsics.checkNotNull(activity, "activity");
                return;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (kind) {
            case 0:
                if (activity == App.instance.currentActivity) {
                    ((App) target).currentActivity = null;
                }
                return;
            default:
                Intrinsics.checkNotNull(activity, "activity");
                return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (kind) {
            case 0:
                // Mode 0 ignores saved state; the other mode only checks that both arguments are
                // non-null.
                return;
            default:
                Intrinsics.checkNotNull(activity, "activity");
                Intrinsics.checkNotNull(bundle, "outState");
                return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (kind) {
            case 0:
                if (activity == App.instance.currentActivity) {
                    ((App) target).currentActivity = null;
                }
                return;
            default:
                Intrinsics.checkNotNull(activity, "activity");
                return;
        }
    }
}

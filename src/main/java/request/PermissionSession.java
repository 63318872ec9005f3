/*
 * Holds the state of one permission request that PermissionRequest, InvisibleFragment and
 * SessionRequester share. The outcome sets keep insertion order. The activity and the orientation
 * it had at creation are captured, along with the callback that gets the result.
 */
package request;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;
import java.util.Set;

import callback.ResultCallback;

/**
 * One permission request of an activity: the permissions by outcome, the callback that gets the
 * result and the orientation to restore at the end.
 */
public final class PermissionSession {
    public final Set<String> grantedPermissions = new LinkedHashSet<>();
    public final Set<String> deniedPermissions = new LinkedHashSet<>();
    public final Set<String> permanentlyDeniedPermissions = new LinkedHashSet<>();
    public final Set<String> skippedPermissions = new LinkedHashSet<>();
    public final Set<String> specialPermissions = new LinkedHashSet<>();
    public final FragmentActivity activity;
    /**
     * Read once in the constructor, so it is the orientation requested before anything changes
     * during the request.
     */
    public final int originalOrientation;
    public ResultCallback callback;

    public PermissionSession(FragmentActivity activity) {
        this.activity = activity;
        this.originalOrientation = activity.getRequestedOrientation();
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Read from the installed application's info on each call.
     */
    public int getTargetSdkVersion() {
        return activity.getApplicationInfo().targetSdkVersion;
    }

    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}

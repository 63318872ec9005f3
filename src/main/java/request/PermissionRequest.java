/*
 * Collects permission names through a fluent builder, then runs one request. Permissions already
 * granted go straight into a new session, and the rest are asked through a freshly added
 * InvisibleFragment. Either path ends in SessionRequester reporting to the callback.
 */
package request;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

/** Asks for runtime permissions: those not yet granted go through an InvisibleFragment, then the session reports. */
public final class PermissionRequest {
    public final FragmentActivity activity;
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(ResultCallback callback) {
        PermissionSession session = new PermissionSession(activity);
        session.callback = callback;
        InvisibleFragment fragment = new InvisibleFragment();
        fragment.session = session;
        // commitNow attaches the fragment synchronously, so requestPermissions can be called on it
        // below; each request adds a new fragment under the same tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "InvisibleFragment").commitNow();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // 0 means granted; duplicate names collapse in the session's set but are asked again
            // through missing.
            if (ContextCompat.checkSelfPermission(activity, permission) == 0) session.grantedPermissions.add(permission);
            else missing.add(permission);
        }
        // With nothing missing the result is reported at once; otherwise request code 1 goes out
        // and InvisibleFragment continues when the answer arrives.
        if (missing.isEmpty()) new SessionRequester(session).requestPermissions();
        else fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }
}

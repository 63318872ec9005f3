/*
 * Adapts a PermissionSession to the PermissionRequester base so requestPermissions() can report
 * the session's result. Every lifecycle hook is empty, and registering a callback just triggers
 * that report.
 */
package request;

import android.content.IntentFilter;

import java.util.List;

import app.permission.PermissionRequester;
import app.permission.PermissionResult;

/** The last requester of a session: with no next one, requestPermissions() reports the session's result. */
public final class SessionRequester extends PermissionRequester {

    public SessionRequester(PermissionSession session) {
        // target is inherited from PermissionRequester and holds the session as its base type, so
        // it is cast back wherever the sets are read.
        target = session;
    }

    @Override public void onCreate() { }
    @Override public void onDestroy() { }
    @Override public void onStart() { }
    @Override public void onStop() { }
    @Override public void onResume() { }
    @Override public void onPause() { }
    @Override public void onResult(PermissionResult result) { }
    @Override public IntentFilter createFilter() { return new IntentFilter(); }
    @Override public void registerCallback() { requestPermissions(); }
    @Override public void checkPermissions(List permissionsToRequest) { }
    /**
     * Counts only granted permissions; for example, two granted and one denied gives 2.
     */
    @Override public int getPermissionCount() { return ((PermissionSession) target).grantedPermissions.size(); }
}

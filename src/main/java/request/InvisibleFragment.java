/*
 * Sorts each permission in a request's answer into the session's granted, denied or permanently
 * denied set, then hands the session to a SessionRequester to report.
 */
package request;

import androidx.fragment.app.Fragment;

/** Receives the answer to a permission request and ends its session. */
public final class InvisibleFragment extends Fragment {
    public PermissionSession session;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // 0 is PERMISSION_GRANTED; a refusal counts as permanent when the system would no
            // longer show a rationale.
            if (grantResults[i] == 0) session.grantedPermissions.add(permissions[i]);
            else if (shouldShowRequestPermissionRationale(permissions[i])) session.deniedPermissions.add(permissions[i]);
            else session.permanentlyDeniedPermissions.add(permissions[i]);
        }
        new SessionRequester(session).requestPermissions();
    }
}

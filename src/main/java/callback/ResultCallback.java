package callback;

import java.util.List;

/**
 * Receives the end of a permission request: whether all were granted, the granted and the
 * denied permissions.
 */
public interface ResultCallback {
    void onResult(boolean allGranted, List<String> granted, List<String> denied);
}

/*
 * Static one-call wrappers: four check whether the activity holds a media or storage read
 * permission, one asks the user for permissions, and three set a single property on a
 * MediaDescription or StaticLayout builder. No state is kept.
 */
package app.platform;

import android.app.Activity;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

/**
 * Runtime permission checks and media / text layout builder helpers.
 */
public abstract class PermissionUtils {

    public static int checkReadMediaImages(Activity act) {
        // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1); the other three
        // check methods follow the same rule.
        return act.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkReadMediaVideo(Activity act) {
        return act.checkSelfPermission("android.permission.READ_MEDIA_VIDEO");
    }

    public static int checkReadMediaAudio(Activity act) {
        return act.checkSelfPermission("android.permission.READ_MEDIA_AUDIO");
    }

    public static int checkReadExternalStorage(Activity act) {
        return act.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void applyMediaUri(MediaDescription.Builder b, Uri uri) {
        b.setMediaUri(uri);
    }

    public static void applyTextDirection(StaticLayout.Builder b, TextDirectionHeuristic h) {
        b.setTextDirection(h);
    }

    public static void applyBreakStrategy(StaticLayout.Builder b, int strategy) {
        b.setBreakStrategy(strategy);
    }

    // Requests the given runtime permissions with request code 0
    public static void requestPermissions(Activity act, String[] names) {
        // The user's answer arrives later in the activity's onRequestPermissionsResult with
        // requestCode 0.
        act.requestPermissions(names, 0);
    }
}

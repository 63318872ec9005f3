package platform;

import android.os.Build;

/** The Android SDK version as Kotlin's platform code reads it: null when not above 0. */
public final class PlatformInfo {
    public static final Integer sdkVersion = Build.VERSION.SDK_INT > 0 ? Integer.valueOf(Build.VERSION.SDK_INT) : null;
}

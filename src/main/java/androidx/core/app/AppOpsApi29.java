/*
 * Static wrappers over three API 29 calls: a context's AppOpsManager, an op check for a uid and
 * package that reports rather than throws, and the op package name.
 */
package androidx.core.app;

import android.app.AppOpsManager;
import android.content.Context;

/** AppOpsManagerCompat's API 29 calls. */
public final class AppOpsApi29 {

    public static AppOpsManager oOoOoOo0oOo0o0oO(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int oOoOoOoOoOoOoO0o(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String oOo0oOo0Oo0oO0Oo(Context context) {
        return context.getOpPackageName();
    }
}

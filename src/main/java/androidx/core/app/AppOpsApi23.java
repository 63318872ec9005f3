/*
 * Static wrappers over three API 23 calls: a permission's app-op name, a typed system service, and
 * a proxy op note that reports rather than throws.
 */
package androidx.core.app;

import android.app.AppOpsManager;
import android.content.Context;

/** AppOpsManagerCompat's API 23 calls. */
public final class AppOpsApi23 {

    /**
     * Returns null for a permission that has no app-op.
     */
    public static String oOoOoOo0O0O0oO0o(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T oOoOoOoOoOoOoO0o(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int oOoOoOo0oOo0o0oO(AppOpsManager appOpsManager, String op, String packageName) {
        return appOpsManager.noteProxyOpNoThrow(op, packageName);
    }
}

/*
 * Static helpers that create an asynchronous Handler for a looper; both call Handler.createAsync,
 * which exists from API 28.
 */
package app.executors;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerCompat {
    public static Handler createAsyncLegacy(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}

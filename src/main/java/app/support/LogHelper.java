/*
 * Logs errors under a tag fixed at creation; tag() makes a new helper on each call.
 */
package app.support;

import android.util.Log;

/** Error lines under a tag. */
public final class LogHelper {
    private final String tag;

    private LogHelper(String tag) {
        this.tag = tag;
    }

    public static LogHelper tag(String tag) {
        return new LogHelper(tag);
    }

    public void error(Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}

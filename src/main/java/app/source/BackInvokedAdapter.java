package app.source;

import android.os.SystemClock;

/** Owner of DelayedTask: waits the given milliseconds on the calling thread. */
public final class BackInvokedAdapter {

    public static void delay(int millis) {
        SystemClock.sleep(millis);
    }
}

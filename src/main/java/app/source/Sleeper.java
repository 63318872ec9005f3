package app.source;

import android.os.SystemClock;

/** Owner of DelayedTask: waits the given milliseconds on the calling thread. */
public final class Sleeper {

    public static void delay(int millis) {
        SystemClock.sleep(millis);
    }
}

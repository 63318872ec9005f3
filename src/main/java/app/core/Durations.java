/*
 * Fixed delays and intervals, each converted from whole seconds to milliseconds once when the
 * class loads.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class Durations {
    /**
     * 0x1E is 30 s, so 30000 ms; readTimeout has the same value.
     */
    public static final long longDelay = TimeUnit.SECONDS.toMillis(0x1EL);
    public static final long readTimeout = TimeUnit.SECONDS.toMillis(0x1EL);
    public static final long retryDelay = TimeUnit.SECONDS.toMillis(5L);
    /**
     * 0xF is 15 s, so 15000 ms; three more fields below share it.
     */
    public static final long cacheDuration = TimeUnit.SECONDS.toMillis(0xFL);
    public static final long pollInterval = TimeUnit.SECONDS.toMillis(0xFL);
    /**
     * 0x3C is 60 s, so 60000 ms.
     */
    public static final long refreshInterval = TimeUnit.SECONDS.toMillis(0x3CL);
    public static final long animDuration = TimeUnit.SECONDS.toMillis(0xFL);
    public static final long hideDelay = TimeUnit.SECONDS.toMillis(0xFL);
    /**
     * 0xA is 10 s, so 10000 ms, as is debounceDelay.
     */
    public static final long tapDelay = TimeUnit.SECONDS.toMillis(0xAL);
    public static final long tickInterval = TimeUnit.SECONDS.toMillis(2L);
    public static final long debounceDelay = TimeUnit.SECONDS.toMillis(0xAL);
    public static final long shortDelay = TimeUnit.SECONDS.toMillis(5L);
}

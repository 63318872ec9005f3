/*
 * Each of the four static methods takes the listener first, then that callback's own arguments: a
 * media item with an error, a second media item, or two longs and a float. Each one ignores all of
 * them.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

import java.io.IOException;

// Default no-op pre-cache listener callbacks.
public abstract class PreCacheListenerDefaults {
    public static void oOoOoOo0oOo0o0oO(PreCacheHelper.Listener listener, MediaItem mediaItem, IOException iOException) {
    }

    public static void oOoOoOo0O0O0oO0o(PreCacheHelper.Listener listener, MediaItem mediaItem, MediaItem mediaItem2) {
    }

    public static void oOoOoOoOoOoOoO0o(PreCacheHelper.Listener listener, MediaItem mediaItem, IOException iOException) {
    }

    public static void oOo0oOo0Oo0oO0Oo(PreCacheHelper.Listener listener, MediaItem mediaItem, long j, long j2, float f) {
    }
}

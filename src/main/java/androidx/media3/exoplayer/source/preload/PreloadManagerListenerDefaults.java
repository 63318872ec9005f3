/*
 * Both static methods take the listener first, then a media item or a preload exception, and
 * return without using either.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

// Default no-op preload manager listener callbacks.
public abstract class PreloadManagerListenerDefaults {
    public static void oOoOoOoOoOoOoO0o(PreloadManagerListener preloadManagerListener, MediaItem mediaItem) {
    }

    public static void oOo0oOo0Oo0oO0Oo(PreloadManagerListener preloadManagerListener, PreloadException preloadException) {
    }
}

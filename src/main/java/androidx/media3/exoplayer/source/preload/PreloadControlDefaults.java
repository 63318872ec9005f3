/*
 * The one static method takes the control and the source, and ignores both.
 */
package androidx.media3.exoplayer.source.preload;

// Default no-op preload control callback.
public abstract class PreloadControlDefaults {
    public static void oOoOoOoOoOoOoO0o(PreloadMediaSource.PreloadControl preloadControl, PreloadMediaSource preloadMediaSource) {
    }
}

package androidx.media3.exoplayer.source.preload;

// Default no-op preload control callback.
public abstract class oOoOo0o0OoO0Oo0o_2 {
    public static void oOoOoOoOoOoOoO0o(PreloadMediaSource.PreloadControl preloadControl, PreloadMediaSource preloadMediaSource) {
    }
}

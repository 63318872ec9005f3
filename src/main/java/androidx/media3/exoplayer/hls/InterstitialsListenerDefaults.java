/*
 * Static methods for HlsInterstitialsAdsLoader.Listener callbacks. Each takes the listener first,
 * then a media item and an Object, and each has an empty body, so calling any of them leaves the
 * listener and all arguments untouched.
 */
package androidx.media3.exoplayer.hls;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.Timeline;

import java.io.IOException;

public abstract class InterstitialsListenerDefaults {

    /**
     * The two indices and the metadata are all ignored.
     */
    public static void OoOoOo0O0o0oO0o0(
            HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object object, int i1, int i2, Metadata metadata) {}

    /**
     * Takes the same two ints as the next two methods and ignores them.
     */
    public static void oOoOo0O0Oo0o0OoO(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object object, int i, int j) {}

    public static void oOoOoOo0O0O0oO0o(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object object, int i, int j) {}

    public static void oOoOoOoOoOoOoO0o(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object object, int i, int j) {}

    /**
     * The IOException and the flag are both dropped; no error is rethrown or recorded.
     */
    public static void oOoOoOo0oOo0o0oO(
            HlsInterstitialsAdsLoader.Listener listener,
            MediaItem mediaItem,
            Object object,
            int action,
            int index,
            IOException ioe,
            boolean b) {}

    /**
     * The timeline is neither read nor kept.
     */
    public static void oOoO0o0oOo0oO0Oo(
            HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object object, Timeline timeline) {}

    /**
     * Receives an ad playback state and discards it.
     */
    public static void onStop(
            HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object object, AdPlaybackState adPlaybackState) {}

    /**
     * The view provider is not stored.
     */
    public static void OoOo0oO0o0o0oOo0(
            HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object object, AdViewProvider adViewProvider) {}

    /**
     * The same failure arguments as the seven-parameter form, minus the flag, and likewise
     * ignored.
     */
    public static void OoOoO0O0o0oOoO0O(
            HlsInterstitialsAdsLoader.Listener listener,
            MediaItem mediaItem,
            Object object,
            int action,
            int index,
            IOException ioe) {}

    /**
     * The asset list is neither read nor kept.
     */
    public static void oOo0oOo0Oo0oO0Oo(
            HlsInterstitialsAdsLoader.Listener listener,
            MediaItem mediaItem,
            Object object,
            int action,
            int index,
            HlsInterstitialsAdsLoader.AssetList assetList) {}
}

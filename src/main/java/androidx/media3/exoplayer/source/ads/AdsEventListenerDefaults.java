/*
 * Four static methods that take an AdsLoader.EventListener first but never touch it, so an ad load
 * exception with its DataSpec, or a new ad playback state, is dropped rather than reported.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.datasource.DataSpec;

// Default no-op ads loader event callbacks.
public abstract class AdsEventListenerDefaults {
    public static void oOoOoOo0O0O0oO0o(AdsLoader.EventListener eventListener) {
    }

    public static void oOo0oOo0Oo0oO0Oo(AdsLoader.EventListener eventListener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void oOoOoOo0oOo0o0oO(AdsLoader.EventListener eventListener, AdPlaybackState adPlaybackState) {
    }

    public static void oOoOoOoOoOoOoO0o(AdsLoader.EventListener eventListener) {
    }
}

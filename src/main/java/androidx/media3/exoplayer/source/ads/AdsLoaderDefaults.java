package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;

// Default helper that always returns false.
public abstract class AdsLoaderDefaults {
    public static boolean oOoOoOoOoOoOoO0o(AdsLoader adsLoader, AdsMediaSource adsMediaSource, Timeline timeline) {
        return false;
    }
}

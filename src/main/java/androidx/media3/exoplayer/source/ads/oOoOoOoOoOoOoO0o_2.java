package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;

// Default helper that always returns false.
public abstract class oOoOoOoOoOoOoO0o_2 {
    public static boolean oOoOoOoOoOoOoO0o(AdsLoader adsLoader, AdsMediaSource adsMediaSource, Timeline timeline) {
        return false;
    }
}

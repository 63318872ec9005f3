/*
 * Consumer that replays one interstitials event onto each listener it is given. The period index,
 * ad group index and an extra object are captured at construction; kind picks onAdCompleted or
 * onPrepareCompleted.
 */
package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class InterstitialsListenerCall implements Consumer {

    public final int kind;
    public final Object oOoO0o0oOo0oO0Oo;
    public final Object oOo0oOo0Oo0oO0Oo;
    public final int oOoOoOo0oOo0o0oO;
    public final int oOoOoOo0O0O0oO0o;

    /**
     * The constructor takes the indices before the extra object, while both listener calls pass
     * the extra object first.
     */
    public InterstitialsListenerCall(Object target, int periodIndex, int adGroupIndex, int eventType, Object extra) {
        this.kind = eventType;
        this.oOoO0o0oOo0oO0Oo = target;
        this.oOo0oOo0Oo0oO0Oo = extra;
        this.oOoOoOo0oOo0o0oO = periodIndex;
        this.oOoOoOo0O0O0oO0o = adGroupIndex;
    }

    @Override
    public final void accept(Object arg) {
        // A non-listener argument makes this cast throw.
        HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) arg;
        // 0 reports an ad completed for a media item, any other value a prepared ad of an ads media
        // source.
        switch (kind) {
            case 0:
                listener.onAdCompleted(
                        (MediaItem) oOoO0o0oOo0oO0Oo, oOo0oOo0Oo0oO0Oo, oOoOoOo0oOo0o0oO, oOoOoOo0O0O0oO0o);
                return;
            default:
                // The media item is read from the ads media source at call time, not when the
                // consumer was built.
                listener.onPrepareCompleted(
                        ((AdsMediaSource) oOoO0o0oOo0oO0Oo).getMediaItem(), oOo0oOo0Oo0oO0Oo, oOoOoOo0oOo0o0oO, oOoOoOo0O0O0oO0o);
                return;
        }
    }
}

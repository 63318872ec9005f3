package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

public final class oOoO0o0oOo0oO0Oo implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    public final Object oOo0oOo0Oo0oO0Oo;
    public final Object oOoOoOo0oOo0o0oO;

    public oOoO0o0oOo0oO0Oo(Object obj, Object obj2, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = obj;
        this.oOoOoOo0oOo0o0oO = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                ((MaskingMediaPeriod.PrepareListener) this.oOo0oOo0Oo0oO0Oo).onPrepareComplete((MediaSource.MediaPeriodId) this.oOoOoOo0oOo0o0oO);
                return;
            case 1:
                ((AdsLoader.EventListener) this.oOo0oOo0Oo0oO0Oo).onAdPlaybackState((AdPlaybackState) this.oOoOoOo0oOo0o0oO);
                return;
            default:
                LambdaCalls.call(AdsMediaSource.class, "lambda$onChildSourceInfoRefreshed$2", (AdsMediaSource) this.oOo0oOo0Oo0oO0Oo, (Timeline) this.oOoOoOo0oOo0o0oO);
                return;
        }
    }
}

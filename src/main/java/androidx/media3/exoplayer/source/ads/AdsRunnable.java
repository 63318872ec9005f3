/*
 * Runnable whose kind picks one of three deferred ads calls. Kind 0 reports a prepared period id
 * to a MaskingMediaPeriod prepare listener, and kind 1 hands an ad playback state to an ads loader
 * event listener. Any other value runs AdsMediaSource's child-source refresh lambda with a
 * Timeline.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

public final class AdsRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdsRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MaskingMediaPeriod.PrepareListener) this.target).onPrepareComplete((MediaSource.MediaPeriodId) this.argument);
                return;
            case 1:
                ((AdsLoader.EventListener) this.target).onAdPlaybackState((AdPlaybackState) this.argument);
                return;
            default:
                // A private lambda reached by name; if AdsMediaSource declares no method of that
                // name, LambdaCalls throws NoSuchMethodError.
                LambdaCalls.call(AdsMediaSource.class, "lambda$onChildSourceInfoRefreshed$2", (AdsMediaSource) this.target, (Timeline) this.argument);
                return;
        }
    }
}

/*
 * Runnable with two arguments whose kind picks the call. Kind 0 reports a prepare error for a
 * period id to a MaskingMediaPeriod prepare listener. Any other value gives a server-side ad
 * insertion source its ad playback states from a map, together with a Timeline.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

import com.google.common.collect.ImmutableMap;

public final class AdsStateRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object argument2;

    public AdsStateRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.argument2 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MaskingMediaPeriod.PrepareListener) this.target).onPrepareError((MediaSource.MediaPeriodId) this.argument, (IOException) this.argument2);
                return;
            default:
                // The raw ImmutableMap cast checks only that argument is a map; the types of its
                // keys and values are not checked here.
                ImmutableMap serverSideAdInsertionState = (ImmutableMap) this.argument;
                ((ServerSideAdInsertionMediaSource) this.target).setAdPlaybackStates(serverSideAdInsertionState, (Timeline) this.argument2);
                return;
        }
    }
}

package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

import com.google.common.collect.ImmutableMap;

public final class oOoOoOo0O0O0oO0o_2 implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    public final Object oOo0oOo0Oo0oO0Oo;
    public final Object oOoOoOo0oOo0o0oO;
    public final Object oOoOoOo0O0O0oO0o;

    public oOoOoOo0O0O0oO0o_2(Object obj, Object obj2, Object obj3, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = obj;
        this.oOoOoOo0oOo0o0oO = obj2;
        this.oOoOoOo0O0O0oO0o = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                ((MaskingMediaPeriod.PrepareListener) this.oOo0oOo0Oo0oO0Oo).onPrepareError((MediaSource.MediaPeriodId) this.oOoOoOo0oOo0o0oO, (IOException) this.oOoOoOo0O0O0oO0o);
                return;
            default:
                ImmutableMap serverSideAdInsertionState = (ImmutableMap) this.oOoOoOo0oOo0o0oO;
                ((ServerSideAdInsertionMediaSource) this.oOo0oOo0Oo0oO0Oo).setAdPlaybackStates(serverSideAdInsertionState, (Timeline) this.oOoOoOo0O0O0oO0o);
                return;
        }
    }
}

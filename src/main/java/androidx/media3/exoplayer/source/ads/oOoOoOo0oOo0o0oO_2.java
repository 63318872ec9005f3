package androidx.media3.exoplayer.source.ads;

import androidx.media3.exoplayer.LambdaCalls;

public final class oOoOoOo0oOo0o0oO_2 implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    public final AdsLoader.EventListener oOoOoOo0oOo0o0oO;
    public final AdsMediaSource oOo0oOo0Oo0oO0Oo;

    public oOoOoOo0oOo0o0oO_2(AdsMediaSource adsMediaSource, AdsLoader.EventListener componentListener, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = adsMediaSource;
        this.oOoOoOo0oOo0o0oO = componentListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                LambdaCalls.call(AdsMediaSource.class, "lambda$prepareSourceInternal$0", this.oOo0oOo0Oo0oO0Oo, this.oOoOoOo0oOo0o0oO);
                return;
            default:
                LambdaCalls.call(AdsMediaSource.class, "lambda$releaseSourceInternal$1", this.oOo0oOo0Oo0oO0Oo, this.oOoOoOo0oOo0o0oO);
                return;
        }
    }
}

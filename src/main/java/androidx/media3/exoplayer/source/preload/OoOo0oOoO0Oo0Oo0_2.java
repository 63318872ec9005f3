package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LambdaCalls;

public final class OoOo0oOoO0Oo0Oo0_2 implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    public final PreloadMediaSource oOo0oOo0Oo0oO0Oo;

    public OoOo0oOoO0Oo0Oo0_2(PreloadMediaSource preloadMediaSource, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = preloadMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                this.oOo0oOo0Oo0oO0Oo.clear();
                return;
            case 1:
                this.oOo0oOo0Oo0oO0Oo.releasePreloadMediaSource();
                return;
            default:
                LambdaCalls.call(PreloadMediaSource.class, "checkForPreloadError", this.oOo0oOo0Oo0oO0Oo);
                return;
        }
    }
}

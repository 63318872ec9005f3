package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

public final class oOo0oOo0Oo0oO0Oo_2 implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    public final BasePreloadManager oOo0oOo0Oo0oO0Oo;
    public final MediaSource oOoOoOo0oOo0o0oO;

    public oOo0oOo0Oo0oO0Oo_2(BasePreloadManager basePreloadManager, MediaSource mediaSource, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = basePreloadManager;
        this.oOoOoOo0oOo0o0oO = mediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                this.oOo0oOo0Oo0oO0Oo.onPreloadCompleted(this.oOoOoOo0oOo0o0oO);
                return;
            default:
                this.oOo0oOo0Oo0oO0Oo.onPreloadSkipped(this.oOoOoOo0oOo0o0oO);
                return;
        }
    }
}

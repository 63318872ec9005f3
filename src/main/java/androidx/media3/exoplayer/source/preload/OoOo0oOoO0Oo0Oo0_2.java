package androidx.media3.exoplayer.source.preload;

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
                PreloadMediaSource.oOo0oOo0Oo0oO0Oo(this.oOo0oOo0Oo0oO0Oo);
                return;
            case 1:
                PreloadMediaSource.oOoOoOo0oOo0o0oO(this.oOo0oOo0Oo0oO0Oo);
                return;
            default:
                PreloadMediaSource.oOoOoOo0O0O0oO0o(this.oOo0oOo0Oo0oO0Oo);
                return;
        }
    }
}

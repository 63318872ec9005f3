package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import functions.ObjectSupplier;

public final class oOoO0o0oOo0oO0Oo implements ObjectSupplier {
    // Selects which builder call get() makes with the stored value.
    public final int oOoOoOoOoOoOoO0o;
    public final Object oOo0oOo0Oo0oO0Oo;

    public oOoO0o0oOo0oO0Oo(int i, Object obj) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = obj;
    }

    @Override // functions.ObjectSupplier
    public final Object get() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                return DefaultPreloadManager.Builder.OoOoOo0O0o0oO0o0((LoadControl) this.oOo0oOo0Oo0oO0Oo);
            case 1:
                return DefaultPreloadManager.Builder.oOoOo0O0Oo0o0OoO((RenderersFactory) this.oOo0oOo0Oo0oO0Oo);
            case 2:
                return DefaultPreloadManager.Builder.oOoOoOoOoOoOoO0o((BandwidthMeter) this.oOo0oOo0Oo0oO0Oo);
            default:
                return DefaultPreloadManager.Builder.oOoOoOo0oOo0o0oO((MediaSource.Factory) this.oOo0oOo0Oo0oO0Oo);
        }
    }
}

package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class oOoO0o0oOo0oO0Oo implements Supplier {
    // Selects which builder call get() makes with the stored value.
    public final int oOoOoOoOoOoOoO0o;
    public final Object oOo0oOo0Oo0oO0Oo;

    public oOoO0o0oOo0oO0Oo(int i, Object obj) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                return (LoadControl) this.oOo0oOo0Oo0oO0Oo;
            case 1:
                return (RenderersFactory) this.oOo0oOo0Oo0oO0Oo;
            case 2:
                return (BandwidthMeter) this.oOo0oOo0Oo0oO0Oo;
            default:
                return (MediaSource.Factory) this.oOo0oOo0Oo0oO0Oo;
        }
    }
}

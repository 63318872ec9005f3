/*
 * Returns the one object it was built with, cast by kind: 0 to LoadControl, 1 to RenderersFactory,
 * 2 to BandwidthMeter, and any other kind to MediaSource.Factory. get() builds nothing, so every
 * call yields the same instance. A target of the wrong type fails with ClassCastException at
 * get(), not at construction, and a null target comes back as null.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class ValueSupplier implements Supplier {
    // Selects which builder call get() makes with the stored value.
    public final int kind;
    public final Object target;

    public ValueSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (LoadControl) this.target;
            case 1:
                return (RenderersFactory) this.target;
            case 2:
                return (BandwidthMeter) this.target;
            default:
                return (MediaSource.Factory) this.target;
        }
    }
}

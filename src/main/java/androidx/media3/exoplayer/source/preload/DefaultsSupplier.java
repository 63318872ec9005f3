/*
 * Supplier that builds one media3 default from the stored context each time get() is called: 0
 * gives a new DefaultMediaSourceFactory, 1 the shared DefaultBandwidthMeter, and any other value a
 * new DefaultRenderersFactory.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.base.Supplier;

public final class DefaultsSupplier implements Supplier {
    // Selects which builder default get() creates.
    public final int kind;
    public final Context target;

    public DefaultsSupplier(Context context, int i) {
        this.kind = i;
        this.target = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new DefaultMediaSourceFactory(this.target);
            case 1:
                // Unlike the other cases, repeated calls return the same meter instance rather
                // than a new object.
                return DefaultBandwidthMeter.getSingletonInstance(this.target);
            default:
                return new DefaultRenderersFactory(this.target);
        }
    }
}

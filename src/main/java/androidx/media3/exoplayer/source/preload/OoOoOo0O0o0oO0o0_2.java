package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.base.Supplier;

public final class OoOoOo0O0o0oO0o0_2 implements Supplier {
    // Selects which builder default get() creates.
    public final int oOoOoOoOoOoOoO0o;
    public final Context oOo0oOo0Oo0oO0Oo;

    public OoOoOo0O0o0oO0o0_2(Context context, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                return new DefaultMediaSourceFactory(this.oOo0oOo0Oo0oO0Oo);
            case 1:
                return DefaultBandwidthMeter.getSingletonInstance(this.oOo0oOo0Oo0oO0Oo);
            default:
                return new DefaultRenderersFactory(this.oOo0oOo0Oo0oO0Oo);
        }
    }
}

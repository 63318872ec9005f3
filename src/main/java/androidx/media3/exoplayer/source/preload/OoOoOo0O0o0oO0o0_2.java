package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import functions.ObjectSupplier;

public final class OoOoOo0O0o0oO0o0_2 implements ObjectSupplier {
    // Selects which builder default get() creates.
    public final int oOoOoOoOoOoOoO0o;
    public final Context oOo0oOo0Oo0oO0Oo;

    public OoOoOo0O0o0oO0o0_2(Context context, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = context;
    }

    @Override // functions.ObjectSupplier
    public final Object get() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                return DefaultPreloadManager.Builder.oOoOoOo0O0O0oO0o(this.oOo0oOo0Oo0oO0Oo);
            case 1:
                return DefaultPreloadManager.Builder.oOo0oOo0Oo0oO0Oo(this.oOo0oOo0Oo0oO0Oo);
            default:
                return DefaultPreloadManager.Builder.oOoO0o0oOo0oO0Oo(this.oOo0oOo0Oo0oO0Oo);
        }
    }
}

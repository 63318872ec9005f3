package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LambdaCalls;

public final class OoOoO0o0oO0O0O0O_2 implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    // A PreCacheHelper.ReleasableExecutorSupplier, a class private to PreCacheHelper.
    public final Object oOo0oOo0Oo0oO0Oo;

    public OoOoO0o0oO0O0O0O_2(Object releasableExecutorSupplier, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = releasableExecutorSupplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                LambdaCalls.call(this.oOo0oOo0Oo0oO0Oo.getClass(), "onExecutorReleased", this.oOo0oOo0Oo0oO0Oo);
                return;
            default:
                LambdaCalls.call(this.oOo0oOo0Oo0oO0Oo.getClass(), "lambda$onExecutorReleased$0", this.oOo0oOo0Oo0oO0Oo);
                return;
        }
    }
}

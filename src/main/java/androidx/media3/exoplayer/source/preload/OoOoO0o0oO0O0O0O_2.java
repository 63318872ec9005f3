package androidx.media3.exoplayer.source.preload;

public final class OoOoO0o0oO0O0O0O_2 implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    public final PreCacheHelper.ReleasableExecutorSupplier oOo0oOo0Oo0oO0Oo;

    public OoOoO0o0oO0O0O0O_2(PreCacheHelper.ReleasableExecutorSupplier releasableExecutorSupplier, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = releasableExecutorSupplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                PreCacheHelper.ReleasableExecutorSupplier.oOo0oOo0Oo0oO0Oo(this.oOo0oOo0Oo0oO0Oo);
                return;
            default:
                PreCacheHelper.ReleasableExecutorSupplier.oOoOoOoOoOoOoO0o(this.oOo0oOo0Oo0oO0Oo);
                return;
        }
    }
}

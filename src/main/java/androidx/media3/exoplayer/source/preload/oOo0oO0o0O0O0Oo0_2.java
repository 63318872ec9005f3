package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;

public final class oOo0oO0o0O0O0Oo0_2 implements Consumer {
    // Selects which callback accept() forwards the error to.
    public final int oOoOoOoOoOoOoO0o;
    // A PreCacheHelper.DownloadCallback, a class private to PreCacheHelper.
    public final DownloadHelper.Callback oOo0oOo0Oo0oO0Oo;
    public final IOException oOoOoOo0oOo0o0oO;

    public oOo0oO0o0O0O0Oo0_2(DownloadHelper.Callback downloadCallback, IOException iOException, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = downloadCallback;
        this.oOoOoOo0oOo0o0oO = iOException;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                LambdaCalls.call(this.oOo0oOo0Oo0oO0Oo.getClass(), "lambda$onPrepareError$1", this.oOo0oOo0Oo0oO0Oo, this.oOoOoOo0oOo0o0oO, (PreCacheHelper.Listener) obj);
                return;
            default:
                LambdaCalls.call(this.oOo0oOo0Oo0oO0Oo.getClass(), "lambda$onDownloadStopped$2", this.oOo0oOo0Oo0oO0Oo, this.oOoOoOo0oOo0o0oO, (PreCacheHelper.Listener) obj);
                return;
        }
    }
}

package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.offline.DownloadHelper;

public final class oOoO0OoO0oOo0oOo_2 implements Consumer {
    // Selects which callback accept() forwards to.
    public final int oOoOoOoOoOoOoO0o;
    // A PreCacheHelper.DownloadCallback, a class private to PreCacheHelper.
    public final DownloadHelper.Callback oOo0oOo0Oo0oO0Oo;
    public final Object oOoOoOo0oOo0o0oO;

    public oOoO0OoO0oOo0oOo_2(DownloadHelper.Callback downloadCallback, Object obj, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = downloadCallback;
        this.oOoOoOo0oOo0o0oO = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.oOoOoOoOoOoOoO0o;
        PreCacheHelper.Listener listener = (PreCacheHelper.Listener) obj;
        switch (i) {
            case 0:
                LambdaCalls.call(this.oOo0oOo0Oo0oO0Oo.getClass(), "lambda$onPrepared$0", this.oOo0oOo0Oo0oO0Oo, (MediaItem) this.oOoOoOo0oOo0o0oO, listener);
                return;
            default:
                LambdaCalls.call(this.oOo0oOo0Oo0oO0Oo.getClass(), "lambda$onDownloadProgress$4", this.oOo0oOo0Oo0oO0Oo, this.oOoOoOo0oOo0o0oO, listener);
                return;
        }
    }
}

package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class oOoO0OoO0oOo0oOo_2 implements Consumer {
    // Selects which callback accept() forwards to.
    public final int oOoOoOoOoOoOoO0o;
    public final PreCacheHelper.DownloadCallback oOo0oOo0Oo0oO0Oo;
    public final Object oOoOoOo0oOo0o0oO;

    public oOoO0OoO0oOo0oOo_2(PreCacheHelper.DownloadCallback downloadCallback, Object obj, int i) {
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
                PreCacheHelper.DownloadCallback.oOoOoOoOoOoOoO0o(this.oOo0oOo0Oo0oO0Oo, (MediaItem) this.oOoOoOo0oOo0o0oO, listener);
                return;
            default:
                PreCacheHelper.DownloadCallback.oOoO0o0oOo0oO0Oo(this.oOo0oOo0Oo0oO0Oo, (PreCacheHelper.Task) this.oOoOoOo0oOo0o0oO, listener);
                return;
        }
    }
}

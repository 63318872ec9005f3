/*
 * Forwards a pre-cache listener to one of two lambda methods of a download callback. The kind
 * picks the method, and accept() passes LambdaCalls.call the target's class, that method's name,
 * the target, the stored argument and the listener.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.offline.DownloadHelper;

public final class PreCacheListenerConsumer implements Consumer {
    // Selects which callback accept() forwards to.
    public final int kind;
    // A PreCacheHelper.DownloadCallback, a class private to PreCacheHelper.
    public final DownloadHelper.Callback target;
    public final Object argument;

    /**
     * The arguments come as callback, argument, kind, which is not the order of the fields.
     */
    public PreCacheListenerConsumer(DownloadHelper.Callback downloadCallback, Object obj, int i) {
        this.kind = i;
        this.target = downloadCallback;
        this.argument = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        PreCacheHelper.Listener listener = (PreCacheHelper.Listener) obj;
        switch (i) {
            case 0:
                // The stored argument must be a MediaItem here, and a listener of another type
                // fails at the cast above.
                LambdaCalls.call(this.target.getClass(), "lambda$onPrepared$0", this.target, (MediaItem) this.argument, listener);
                return;
            default:
                // Every kind other than 0, negative ones included, lands here, and the argument
                // goes on uncast.
                LambdaCalls.call(this.target.getClass(), "lambda$onDownloadProgress$4", this.target, this.argument, listener);
                return;
        }
    }
}

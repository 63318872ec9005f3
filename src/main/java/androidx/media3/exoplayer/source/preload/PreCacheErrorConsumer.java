/*
 * Consumer that passes a captured IOException and each PreCacheHelper listener it receives to a
 * private lambda of the download callback's runtime class. Kind 0 calls the prepare-error lambda,
 * and any other value calls the download-stopped lambda.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;

public final class PreCacheErrorConsumer implements Consumer {
    // Selects which callback accept() forwards the error to.
    public final int kind;
    // A PreCacheHelper.DownloadCallback, a class private to PreCacheHelper.
    public final DownloadHelper.Callback target;
    public final IOException argument;

    public PreCacheErrorConsumer(DownloadHelper.Callback downloadCallback, IOException iOException, int i) {
        this.kind = i;
        this.target = downloadCallback;
        this.argument = iOException;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The listener cast runs before the reflective call, so a non-listener argument
                // throws ClassCastException first; LambdaCalls then invokes the first declared
                // method with this name.
                LambdaCalls.call(this.target.getClass(), "lambda$onPrepareError$1", this.target, this.argument, (PreCacheHelper.Listener) obj);
                return;
            default:
                LambdaCalls.call(this.target.getClass(), "lambda$onDownloadStopped$2", this.target, this.argument, (PreCacheHelper.Listener) obj);
                return;
        }
    }
}

/*
 * Defers a preload outcome to a BasePreloadManager until it is run. run() reports the stored media
 * source as completed when kind is 0, and as skipped for every other kind.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

public final class PreloadResultRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final BasePreloadManager target;
    public final MediaSource argument;

    /**
     * The arguments come as manager, source, kind, unlike the order of the fields.
     */
    public PreloadResultRunnable(BasePreloadManager basePreloadManager, MediaSource mediaSource, int i) {
        this.kind = i;
        this.target = basePreloadManager;
        this.argument = mediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.onPreloadCompleted(this.argument);
                return;
            default:
                this.target.onPreloadSkipped(this.argument);
                return;
        }
    }
}

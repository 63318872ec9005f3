/*
 * Runs one of three actions on a PreloadMediaSource when executed. Kind 0 clears it and kind 1
 * releases it. Any other kind hands PreloadMediaSource's class, the name checkForPreloadError and
 * the source to LambdaCalls.call.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LambdaCalls;

public final class PreloadSourceRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final PreloadMediaSource target;

    public PreloadSourceRunnable(PreloadMediaSource preloadMediaSource, int i) {
        this.kind = i;
        this.target = preloadMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.clear();
                return;
            case 1:
                this.target.releasePreloadMediaSource();
                return;
            default:
                // Every kind above 1, and every negative kind, reaches this branch.
                LambdaCalls.call(PreloadMediaSource.class, "checkForPreloadError", this.target);
                return;
        }
    }
}

/*
 * Runnable that runs one of two AdsMediaSource lambdas on its source with an ads loader event
 * listener: kind 0 runs the prepare lambda, and any other value runs the release lambda.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.exoplayer.LambdaCalls;

public final class AdsSourceRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final AdsLoader.EventListener argument;
    public final AdsMediaSource target;

    public AdsSourceRunnable(AdsMediaSource adsMediaSource, AdsLoader.EventListener componentListener, int i) {
        this.kind = i;
        this.target = adsMediaSource;
        this.argument = componentListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // LambdaCalls rethrows a runtime exception from the lambda unchanged and wraps any
                // other cause in IllegalStateException.
                LambdaCalls.call(AdsMediaSource.class, "lambda$prepareSourceInternal$0", this.target, this.argument);
                return;
            default:
                LambdaCalls.call(AdsMediaSource.class, "lambda$releaseSourceInternal$1", this.target, this.argument);
                return;
        }
    }
}

/*
 * Runnable that calls a method of its target by name through LambdaCalls, resolved on the target's
 * runtime class: kind 0 calls onExecutorReleased, and any other value calls its lambda.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LambdaCalls;

public final class ExecutorReleasedRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    // A PreCacheHelper.ReleasableExecutorSupplier, a class private to PreCacheHelper.
    public final Object target;

    public ExecutorReleasedRunnable(Object releasableExecutorSupplier, int i) {
        this.kind = i;
        this.target = releasableExecutorSupplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Only methods declared by that exact class are searched, so a method inherited
                // from a superclass is not found and NoSuchMethodError follows.
                LambdaCalls.call(this.target.getClass(), "onExecutorReleased", this.target);
                return;
            default:
                LambdaCalls.call(this.target.getClass(), "lambda$onExecutorReleased$0", this.target);
                return;
        }
    }
}

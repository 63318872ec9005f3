/*
 * Adapts a Runnable to Choreographer.FrameCallback; doFrame ignores kind and the frame time, and a
 * non-Runnable target throws.
 */
package app.tasks;

import android.view.Choreographer;

/** A frame callback that runs its target. */
public final class FrameTask implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        ((Runnable) target).run();
    }
}

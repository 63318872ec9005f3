/*
 * Keeps the list of running SpringAnimations and drives them from Choreographer frame callbacks.
 * An add() to an empty list posts one FrameTask, which runs frameRunnable on the next frame; an
 * add() while the list has entries posts nothing more. On Android 13 and up, that same first add
 * also copies the system animator duration scale and registers a DurationScaleListener to keep
 * durationScale current. Below that version the scale stays 1.0.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.HashMap;

import animation.CallbackDispatcher;
import holder.ValueHolder;

/** Runs the frames of the running spring animations: TaskRunner kind 0 is its frame. */
public final class AnimationHandler {
    public final ArrayList animationCallbacks = new ArrayList();
    public final HashMap delayedStartTimes = new HashMap();
    public boolean listDirty;
    public float durationScale = 1.0F;
    public final ValueHolder durationScaleListener = new ValueHolder();
    public final ValueHolder scheduler = new ValueHolder();
    public final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this);
    public final Runnable frameRunnable = new TaskRunner(0, this);

    public void add(SpringAnimation animation) {
        if (animationCallbacks.isEmpty()) {
            // The Choreographer is fetched once and kept; getInstance() belongs to the calling
            // thread, so add() needs a thread with a Looper.
            if (scheduler.value == null) scheduler.value = Choreographer.getInstance();
            ((Choreographer) scheduler.value).postFrameCallback(new FrameTask(0, frameRunnable));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                durationScale = ValueAnimator.getDurationScale();
                DurationScaleListener listener = new DurationScaleListener(this);
                durationScaleListener.value = listener;
                ValueAnimator.registerDurationScaleChangeListener(listener);
            }
        }
        // Duplicates are skipped, so one animation holds at most one entry.
        if (!animationCallbacks.contains(animation)) animationCallbacks.add(animation);
    }
}

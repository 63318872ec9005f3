/*
 * Pairs a value animator with an interpolator and a progress state.
 */
package app.permission;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Drives state.progress from its animator through its interpolator.
 */
public final class ProgressAnimator {
    public static final class State {
        public float progress;
    }

    public final TimeInterpolator interpolator;
    public final ValueAnimator animator;
    public final State state = new State();

    public ProgressAnimator(ValueAnimator animator, TimeInterpolator interpolator) {
        this.animator = animator;
        this.interpolator = interpolator;
        // Constructing one registers an AnimatorUpdateDispatcher of kind 0 on the animator, so its
        // updates reach this object from then on.
        animator.addUpdateListener(new AnimatorUpdateDispatcher(0, this));
    }
}

package fade;

import android.animation.ValueAnimator;
import android.view.View;

import app.permission.AnimatorUpdateDispatcher;

/**
 * A fade whose animator's values are the view's alpha.
 */
public final class AnimatedFadeHolder extends FadeHolder {
    public AnimatedFadeHolder(View view, ValueAnimator animator) {
        super(view);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
    }
}

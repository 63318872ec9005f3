/*
 * Routes animator frames to one of four kinds of update, picked by the integer key given at
 * construction. The object in target must match that key: a ProgressAnimator for 0, an
 * AnimatedFadeHolder for 1, an AnimatedDrawable for 2, and an EffectView for any other key. The
 * cast happens on every frame.
 */
package app.permission;

import android.animation.ValueAnimator;

import java.util.ArrayList;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.google.android.material.animation.AnimationUtils;

import drawable.AnimatedDrawable;
import effect.EffectView;
import fade.AnimatedFadeHolder;
import fade.FadeHolder;
import shape.EffectDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
	public final int key;
	public final Object target;

	public AnimatorUpdateDispatcher(int key, Object target) {
		this.key = key;
		this.target = target;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		float value;
		switch (key) {
			case 0: {
				ProgressAnimator holder = (ProgressAnimator) target;
				value = holder.interpolator.getInterpolation(holder.animator.getAnimatedFraction());
				holder.state.progress = value;
				return;
			}
			case 1: {
				FadeHolder holder = (AnimatedFadeHolder) target;
				value = (Float) animator.getAnimatedValue();
				holder.view.setAlpha(value);
				return;
			}
			case 2: {
				// With no update mode set, the mode counts as AUTOMATIC. Only ENABLED just
				// invalidates the drawable; any other mode pushes the absolute animated value into
				// the layer, and skips that when no layer exists yet.
				AnimatedDrawable holder = (AnimatedDrawable) target;
				AsyncUpdates backend = holder.updateMode;
				if (backend == null) {
					backend = AsyncUpdates.AUTOMATIC;
				}

				if (backend == AsyncUpdates.ENABLED) {
					holder.invalidateSelf();
				} else {
					CompositionLayer listener = holder.layer;
					if (listener != null) {
						listener.setProgress(holder.animator.getAnimatedValueAbsolute());
					}
				}
				return;
			}
			default:
				EffectView holder = (EffectView) target;
				value = (Float) animator.getAnimatedValue();
				for (EffectDrawable item : (ArrayList<EffectDrawable>) holder.drawables) {
					item.scaleX = value;
					item.scaleY = value;
					// The Material five-argument lerp keeps eased progress at 0 until value
					// reaches 0.19, then stretches 0.19 to 1 over 0 to 1. For example, value 0.595
					// gives (0.595 - 0.19) / 0.81 = 0.5.
					item.easedProgress = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, value);
					item.invalidateSelf();
				}
				holder.postInvalidateOnAnimation();
		}
	}
}

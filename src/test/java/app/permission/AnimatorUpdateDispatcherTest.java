/*
 * Checks that each animator-driven target follows its animator's value. The four targets are a
 * progress holder eased by an interpolator, a view's alpha set by a fade holder, a Lottie
 * composition layer's progress set by a drawable's frame animator, and the scale of every drawable
 * in an effect view. Each case builds a one-second animator, seeks it to a fixed play time and
 * compares the target's value within a tolerance.
 */
package app.permission;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.parser.LayerParser;

import drawable.AnimatedDrawable;
import effect.EffectView;
import fade.AnimatedFadeHolder;
import shape.EffectDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatorUpdateDispatcherTest {

    /**
     * Passing a null interpolator makes ValueAnimator linear, so the animated value is the elapsed
     * fraction: 500 ms of the 1000 ms duration gives 0.5 on a 0 to 1 run.
     */
    private static ValueAnimator animator(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(1000);
        animator.setInterpolator(null);
        return animator;
    }

    @Test
    public void eachKindMovesItsTarget() {
        Context context = RuntimeEnvironment.getApplication();
        ProgressAnimator progress = new ProgressAnimator(animator(0f, 1f), new AccelerateInterpolator());
        progress.animator.setCurrentPlayTime(500);
        // The default AccelerateInterpolator squares the fraction, so the linear 0.5 at 500 ms
        // becomes 0.25.
        assertEquals(0.25f, progress.state.progress, 1e-6f);

        View view = new View(context);
        ValueAnimator fade = animator(1f, 0f);
        new AnimatedFadeHolder(view, fade);
        fade.setCurrentPlayTime(250);
        // The fade runs from 1 to 0, so 250 ms (a quarter of the run) leaves alpha at 1 - 0.25 =
        // 0.75.
        assertEquals(0.75f, view.getAlpha(), 1e-6f);

        // The minimal composition spans frames 0 to 60 with no layers, so frame 15 is 15 / 60 =
        // 0.25 of the way.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        AnimatedDrawable drawable = new AnimatedDrawable();
        drawable.layer = new CompositionLayer(new LottieDrawable(), LayerParser.parse(composition),
                composition.getLayers(), composition);
        drawable.animator.setComposition(composition);
        drawable.animator.setFrame(15);
        assertEquals(0.25f, drawable.layer.getProgress(), 1e-3f);
        // With async updates the drawable only invalidates; the layer keeps its progress.
        drawable.updateMode = AsyncUpdates.ENABLED;
        // Frame 30 would be progress 0.5; the unchanged 0.25 below shows the update did not reach
        // the layer.
        drawable.animator.setFrame(30);
        assertEquals(0.25f, drawable.layer.getProgress(), 1e-3f);

        ValueAnimator scale = animator(0f, 1f);
        EffectView effects = new EffectView(context, scale);
        effects.drawables.add(new EffectDrawable());
        effects.drawables.add(new EffectDrawable());
        // At 595 ms the linear value is 0.595, which every drawable in the list must receive as
        // both scales, while the eased progress each one holds is checked separately at 0.5.
        scale.setCurrentPlayTime(595);
        for (EffectDrawable item : effects.drawables) {
            assertEquals(0.595f, item.scaleX, 1e-6f);
            assertEquals(0.595f, item.scaleY, 1e-6f);
            assertEquals(0.5f, item.easedProgress, 1e-6f);
        }
    }
}

/*
 * The constructor ties the given animator to this view through an AnimatorUpdateDispatcher of kind
 * 3. onDraw draws the drawables in list order, so a later one covers an earlier one where they
 * overlap.
 */
package effect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import app.permission.AnimatorUpdateDispatcher;
import shape.EffectDrawable;

/**
 * Draws its effect drawables, which its animator scales.
 */
public class EffectView extends View {
    public final ArrayList<EffectDrawable> drawables = new ArrayList<>();

    public EffectView(Context context, ValueAnimator animator) {
        super(context);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(3, this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (EffectDrawable drawable : drawables) {
            drawable.draw(canvas);
        }
    }
}

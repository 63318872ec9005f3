package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.utils.LottieValueAnimator;

import app.permission.AnimatorUpdateDispatcher;

/**
 * Draws a Lottie composition layer whose progress follows its animator.
 */
public class AnimatedDrawable extends Drawable {
    public AsyncUpdates updateMode;
    public CompositionLayer layer;
    public final LottieValueAnimator animator = new LottieValueAnimator();
    private int alpha = 255;

    public AnimatedDrawable() {
        animator.addUpdateListener(new AnimatorUpdateDispatcher(2, this));
    }

    @Override
    public void draw(Canvas canvas) {
        if (layer != null) {
            layer.draw(canvas, new Matrix(), alpha);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // As in Lottie, a color filter goes on the layers' value callbacks, not on the drawable.
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

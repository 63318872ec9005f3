/*
 * Draws the shape scaled by scaleX and scaleY around the exact centre of its bounds, restoring the
 * canvas afterwards.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;

/**
 * A shape drawn scaled about its centre.
 */
public class EffectDrawable extends ShapeDrawable {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float easedProgress;

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        // Factors of 1 leave the shape unchanged, while 0.5 shrinks it to half its size toward the
        // centre.
        canvas.scale(scaleX, scaleY, getBounds().exactCenterX(), getBounds().exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}

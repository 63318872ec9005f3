/*
 * Animates a TabLayout indicator drawable between two tabs from the animation fraction. Only the
 * drawable's horizontal bounds change, plus its alpha in the fade mode, and its top and bottom are
 * kept. Mode 0 slides the left and right edges with separate sine and cosine easing. Any other
 * mode fades the indicator out over the start tab and back in over the end tab.
 */
package app.ui.tab;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.indicator.IndicatorTransform;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * 自定义 TabLayout 指示器（Indicator）过渡动画
 */
public final class TabIndicatorTransform extends IndicatorTransform {
    public final int mode;
    public TabIndicatorTransform(int mode) {
        super(26);
        this.mode = mode;
    }

    @Override
    public final void updateIndicator(TabLayout layout, View start, View end,
                                       float fraction, Drawable drawable) {
        switch (mode) {
            default:
                // fade out over the start tab, then fade in over the end tab
                RectF transmittedBounds = IndicatorTransform.getIndicatorBounds(layout, fraction < 0.5f ? start : end);
                // At fraction 0.25 the scale is 0.5, giving alpha 127. At 0.5 the indicator jumps
                // to the end tab at alpha 0 and then rises to 255 at 1.0.
                float scaleFactor = (fraction < 0.5f)
                        ? AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, fraction)
                        : AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, fraction);
                drawable.setBounds((int)transmittedBounds.left, drawable.getBounds().top, (int)transmittedBounds.right, drawable.getBounds().bottom);
                drawable.setAlpha((int)(255 * scaleFactor));
                break;
            case 0:
                // move the left and right edges with different easing depending on direction
                RectF startBounds = IndicatorTransform.getIndicatorBounds(layout, start);
                RectF endBounds = IndicatorTransform.getIndicatorBounds(layout, end);

                float startLeft, startRight;
                // When moving right, the right edge leads with sin and the left edge trails with 1
                // - cos. At fraction 0.5 they have covered about 0.707 and 0.293 of the distance,
                // which stretches the indicator mid-move.
                if (startBounds.left < endBounds.left) {
                    startLeft = (float) (1 - Math.cos(fraction * Math.PI / 2));
                    startRight = (float) (Math.sin(fraction * Math.PI / 2));
                } else {
                    startLeft = (float) (Math.sin(fraction * Math.PI / 2));
                    startRight = (float) (1 - Math.cos(fraction * Math.PI / 2));
                }

                int left = AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, startLeft);
                int right = AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, startRight);
                drawable.setBounds(left, drawable.getBounds().top, right, drawable.getBounds().bottom);
        }
    }
}

/*
 * Static helpers that build WindowInsetsAnimation objects and their bounds, create a CloseGuard,
 * and set insets on a WindowInsets.Builder, each forwarding to one constructor or setter.
 */
package app.platform;

import android.graphics.Insets;
import android.util.CloseGuard;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowAnimationUtils {

    public static void skipAnimation() { }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // typeMask is a WindowInsets.Type bitmask of the inset kinds being animated, and
        // durationMillis is the length in milliseconds.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    // CloseGuard for leak detection
    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void applyInsetsByType(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}

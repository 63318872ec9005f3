/*
 * Converts dp to pixels with the system display density, and reads the screen width and
 * orientation from a context's resources.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Screen size and orientation helpers. */
public final class ResUtil {

    /**
     * Rounds to the nearest pixel, so 10 dp at density 1.5 gives 15 px.
     */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}

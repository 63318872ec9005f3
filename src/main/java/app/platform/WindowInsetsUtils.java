/*
 * Static wrappers that pass single values to WindowInsets.Builder setters, a Window, Views, a
 * CoordinatorLayout and a new MediaSession. newInsetsBuilder starts a builder from an existing
 * WindowInsets, and each apply method overwrites one inset kind on it. No fields are kept.
 */
package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tornerix.android.tw.R;

public abstract class WindowInsetsUtils {

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets val) {
        builder.setSystemWindowInsets(val);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets val) {
        builder.setStableInsets(val);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets val) {
        builder.setSystemGestureInsets(val);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets val) {
        builder.setMandatorySystemGestureInsets(val);
    }

    public static void applyTappableInsets(WindowInsets.Builder builder, Insets val) {
        builder.setTappableElementInsets(val);
    }

    // CoordinatorLayout styleable attribute data
    public static void saveStyleableData(CoordinatorLayout view, Context context, int[] styleable,
            AttributeSet attrs, TypedArray ta) {
        int defStyleAttr = R.attr.coordinatorLayoutStyle;
        // Records the coordinatorLayoutStyle theme attribute as defStyleAttr and 0 as defStyleRes,
        // so no fallback style resource is noted.
        view.saveAttributeDataForStyleable(context, styleable, attrs, ta, defStyleAttr, 0);
    }

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static android.media.session.MediaSession createTvMediaSession(android.app.Activity act) {
        // "TV" is the session's log tag, and null means no session info bundle; the session starts
        // inactive and the caller must release it.
        android.media.session.MediaSession session = new android.media.session.MediaSession(act, "TV", null);
        return session;
    }

    public static void disableStatusBarContrast(Window window) {
        // false stops the system from drawing a contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void setViewBounds(int left,int top,int right, int bottom, View v){
        v.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static void applyTransitionVisibility(int vis, View view) {
        // Changes visibility directly, as transitions do, without the other effects of
        // setVisibility.
        view.setTransitionVisibility(vis);
    }

}

/*
 * Watches the activity's decor view for added children; when one is a SplashScreenView it computes
 * insets against the splash root view, then detaches itself from the decor, so it acts on the
 * first splash view only. SplashScreenHandler installs it.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.tornerix.android.tv.ui.activity.HomeActivity;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final SplashScreenHandler handler;
    public final HomeActivity        activity;

    public SplashHierarchyListener(SplashScreenHandler handler, HomeActivity activity) {
        this.handler  = handler;
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Any other child is ignored and leaves the listener installed.
        if (!(child instanceof SplashScreenView)) return;
        SplashScreenView splashView = (SplashScreenView) child;
        WindowInsets insets = new WindowInsets.Builder()
                .build();
        // The rectangle spans the whole int range before the inset computation.
        Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
        // Checks whether the root view consumes the insets; the result is not kept.
        if (insets == splashView.getRootView().computeSystemWindowInsets(insets, rect)) {
            rect.isEmpty();
        }
        Window window = activity.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // Once cleared, later children, including another splash view, are not seen.
        decor.setOnHierarchyChangeListener(null);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}

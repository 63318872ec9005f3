/*
 * Applies the splash theme to the home activity, then installs a hierarchy listener on its decor
 * view so the listener sees the SplashScreenView when it is added.
 */
package app.home;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;

import com.tornerix.android.tv.ui.activity.HomeActivity;

import splash.BaseSplashHandler;

public final class SplashScreenHandler extends BaseSplashHandler {

    public final SplashHierarchyListener listener;

    public SplashScreenHandler(HomeActivity activity) {
        super(activity);
        this.listener = new SplashHierarchyListener(this, activity);
    }

    @Override
    public final void applySplashTheme() {
        // activity comes from BaseSplashHandler and is cast back to HomeActivity, the type the
        // constructor received.
        Resources.Theme theme = ((HomeActivity) activity).getTheme();
        applyTheme(theme, new TypedValue());
        Window window = ((HomeActivity) activity).getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        decor.setOnHierarchyChangeListener(listener);
    }
}

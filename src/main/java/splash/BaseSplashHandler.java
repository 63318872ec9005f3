package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

/** The splash screen of an activity whose theme names a postSplashScreenTheme. */
public abstract class BaseSplashHandler {

    public final Activity activity;

    public BaseSplashHandler(Activity activity) {
        this.activity = activity;
    }

    public abstract void applySplashTheme();

    /** Switches the activity to its theme's postSplashScreenTheme, when the theme names one. */
    public final void applyTheme(Resources.Theme theme, TypedValue value) {
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, value, true)
                && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}

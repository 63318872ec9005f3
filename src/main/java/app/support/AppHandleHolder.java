package app.support;

/**
 * Base of app/core2/SmoothScroller: keeps the app handle that it is made with.
 */
public abstract class AppUtils {
    public final AppHandle app;

    public AppUtils(AppHandle app) {
        this.app = app;
    }
}

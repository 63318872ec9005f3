package app.support;

/**
 * Base of app/core/SmoothScroller: keeps the app handle that it is made with.
 */
public abstract class AppHandleHolder {
    public final AppHandle app;

    public AppHandleHolder(AppHandle app) {
        this.app = app;
    }
}

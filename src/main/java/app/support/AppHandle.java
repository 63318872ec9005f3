package app.support;

/**
 * The app handle that app.support.AppUtils is made with.
 */
public interface AppHandle {
}

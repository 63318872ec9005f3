package app.support;

/**
 * The app handle that app.support.AppHandleHolder is made with.
 */
public interface AppHandle {
}

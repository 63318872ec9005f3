package app.view;

/**
 * Marks a view of the app's own layouts (BaseLayout and its subclasses).
 */
public interface ViewBehavior {
}

/*
 * Declares a single dispose operation, used as a cancellation payload.
 */
package app.continuation;

public interface Disposable {
    void dispose();
}

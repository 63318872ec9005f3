/*
 * Disposable that can also be offered a Throwable and reports whether it handled it.
 */
package app.continuation;

public interface ThrowableHandler extends Disposable {
    boolean handleThrowable(Throwable th);
}

/*
 * Declares a Kotlin continuation that can also report whether it is still active.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

public interface ActiveContinuation extends Continuation {
    boolean isActive();
}

/*
 * Marker interface: an ActiveContinuation with no members of its own.
 */
package app.continuation;

public interface ChildDisposable extends ActiveContinuation {
}

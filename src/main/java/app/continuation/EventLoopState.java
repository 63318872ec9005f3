/*
 * Abstract coroutine dispatcher carrying only an initial state constant of zero.
 */
package app.continuation;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoopState extends CoroutineDispatcher {
    public static final int STATE_INITIAL = 0;
}

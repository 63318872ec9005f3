package app.continuation;

/**
 * Abstract dispatcher whose only addition is the STATE_INITIAL constant, zero.
 */
public abstract class EventLoopState extends TaskDispatcher {
    public static final int STATE_INITIAL = 0;
}

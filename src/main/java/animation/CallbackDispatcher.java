package animation;

/** Hands the frames of an animation handler on. */
public final class CallbackDispatcher {
    public final Object handler;

    public CallbackDispatcher(Object handler) {
        this.handler = handler;
    }
}

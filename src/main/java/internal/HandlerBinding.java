package internal;

/** Binds a handler context (target) to the owner of its events (source). */
public class HandlerBinding {
    public final Object target;
    public final Object source;

    public HandlerBinding(Object target, Object source) {
        this.target = target;
        this.source = source;
    }
}

package holder;

/** A settable value. */
public final class ValueHolder {
    public Object value;
}

package org.fourthline.cling.support.lastchange;

/**
 * Stand-in for cling's LastChange evented value (cling's support library is not served, and
 * org.jupnp has no support package): one state variable's new value from a LastChange event.
 */
public class EventedValue<V> {
    protected final V value;

    public EventedValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return value;
    }
}

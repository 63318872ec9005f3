package app.web;

import java.util.EventObject;

/**
 * Event carrying only its source.
 */
public final class ContextEvent extends EventObject {
    /**
     * EventObject throws IllegalArgumentException when src is null.
     */
    public ContextEvent(Object src) {
        super(src);
    }
}

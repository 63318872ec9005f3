package app.web;

import java.util.EventObject;

/**
 * Event carrying only its source.
 */
public final class FlingScheduler extends EventObject {
    /**
     * EventObject throws IllegalArgumentException when src is null.
     */
    public FlingScheduler(Object src) {
        super(src);
    }
}

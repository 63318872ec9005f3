/*
 * Holds an EventHandler array that starts empty rather than null.
 */
package internal;

import handlers.EventHandler;

public class HandlerRegistry {
    public EventHandler[] handlers = new EventHandler[0];
}

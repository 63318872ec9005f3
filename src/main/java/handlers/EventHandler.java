package handlers;

import events.Event;
import events.EventOwner;
import handling.HandlerContext;

public interface EventHandler {
    /** Returns true when the event is handled and no later handler gets it. */
    boolean handle(Event event, int index, EventOwner owner, boolean flag, HandlerContext context);
}

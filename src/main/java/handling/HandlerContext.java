package handling;

import internal.HandlerRegistry;

/** The handlers of one owner and the state they work on. */
public class HandlerContext {
    public final HandlerRegistry registry = new HandlerRegistry();
    public final State state = new State();

    public static class State {
        public Object current;
    }
}

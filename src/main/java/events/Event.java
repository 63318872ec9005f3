package events;

/** An event that handlers are offered in turn; keeps the handler state it was handled in. */
public class Event {
    public Object snapshot;
    public int flags;
}

package events;

/** What an event comes from, handed to each handler. */
public interface EventOwner {
}

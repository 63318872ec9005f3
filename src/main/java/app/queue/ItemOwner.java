package app.queue;

/**
 * Owner of an ItemQueue.
 */
public interface ItemOwner {
}

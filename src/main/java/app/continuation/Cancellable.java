package app.continuation;

import kotlinx.coroutines.NodeList;

/**
 * JobCompletion compares the owner's current state against one of these.
 */
public interface Cancellable {
    NodeList getList();

    boolean isActive();
}

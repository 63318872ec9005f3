/*
 * Describes a job state that exposes its node list and whether it is active.
 */
package app.continuation;

import kotlinx.coroutines.NodeList;

public interface IncompleteState {
    NodeList getList();

    boolean isActive();
}

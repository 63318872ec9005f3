package app.continuation;

import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.NodeList;
import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Adds node to the owner's list only while the owner is still in expectedState; the library's
 * CondAddOp links the node in, or leaves the list as it was, once prepare has decided.
 */
public final class JobCompletion extends LockFreeLinkedListNode.CondAddOp {
    public NodeList list;
    public final JobSupport owner;
    public final IncompleteState expectedState;
    public final JobNode node;

    public JobCompletion(JobNode node, JobSupport owner, IncompleteState expectedState) {
        super(node);
        this.owner = owner;
        this.expectedState = expectedState;
        this.node = node;
    }

    @Override
    public final Object prepare(LockFreeLinkedListNode affected) {
        return owner.getState$kotlinx_coroutines_core() == expectedState ? null : LockFreeLinkedListKt.getCONDITION_FALSE();
    }
}

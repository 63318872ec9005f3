package app.continuation;

import app.checks.NullChecks;
import app.internal.Completion;
import app.internal.Dispatching;
import app.internal.ListNode;
import app.internal.Token;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class JobCompletion extends Completion {
    public NodeList list;
    public final StatefulJob owner;
    public final Cancellable expectedState;
    public final JobNode node;

    public JobCompletion(JobNode node, StatefulJob owner, Cancellable expectedState) {
        super();
        this.owner = owner;
        this.expectedState = expectedState;
        this.node = node;
    }

    @Override
    public final void tryResume(Object affected, Object failure) {
        ListNode affectedNode = (ListNode) affected;
        boolean success = failure == null;
        ListNode newNode = this.node;
        ListNode update = success ? newNode : this.list;
        // With nothing to install, the affected node is left untouched.
        if (update == null) {
            return;
        }
        AtomicReferenceFieldUpdater updater = ListNode.STATE_UPDATER;
        do {
            if (updater.compareAndSet(affectedNode, this, update)) {
                if (success) {
                    NodeList list = this.list;
                    NullChecks.checkNotNull(list);
                    newNode.linkTo(list);
                }
                return;
            }
        } while (updater.get(affectedNode) == this);
    }

    @Override
    public final Token tryFinish(Object affected) {
        return owner.getState() == expectedState ? null : Dispatching.REJECTED;
    }
}

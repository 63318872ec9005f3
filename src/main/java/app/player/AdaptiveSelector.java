/*
 * Chooses a vertical position for an item on a display and records newly placed items in a
 * history. An item already shown keeps its top. Otherwise the history is walked with a
 * SegmentQueue, which may lower the limit and report a pending item to replace. crossesEdge then
 * decides whether the item overflows; if it does, the item goes to the bottom slot and the history
 * is flushed. A listener may veto the placement before anything changes.
 */
package app.player;

import layout.DanmakuList;
import layout.DanmakuDisplay;
import listener.AdvanceListener;
import model.DanmakuItem;

public final class AdaptiveSelector extends ThresholdEvaluator {
    public final SegmentQueue segmentQueue = new SegmentQueue(this);
    public final DanmakuList history = new DanmakuList(2);

    public AdaptiveSelector() {
        super(4);
    }

    @Override
    public final boolean crossesEdge(DanmakuItem insertedSegment, DanmakuDisplay timeline,
            float limit, DanmakuItem first) {
        timeline.getTop();
        // Overflow when the computed limit is negative, or when the first item the walk met does
        // not sit with its bottom at the display height.
        return limit < 0 || first != null && first.getBottom() != timeline.height;
    }

    @Override
    public final void layOut(DanmakuItem currentSegment, DanmakuDisplay timeline,
            AdvanceListener onDownloadListener) {
        if (currentSegment.isClosed()) {
            return;
        }
        final boolean hasNext = currentSegment.isShown();
        // -1 marks that no top exists yet and a position must be computed.
        float limit = hasNext ? currentSegment.getTop() : -1.0f;
        boolean isEnd = !hasNext && !history.isEmpty();
        int stepLimit = 0;
        timeline.getTop();
        if (limit < 0) {
            // Default puts the item's bottom at the display bottom, e.g. height 720 and item
            // height 40 give 680.
            limit = timeline.height - currentSegment.height;
        }
        DanmakuItem removed = null;
        boolean exceeded = false;
        if (!hasNext) {
            cancelled = false;
            // The queue's inputs must be set before the walk, because accept reads remainingTime,
            // timeline and last.
            final SegmentQueue queue = segmentQueue;
            queue.remainingTime = limit;
            queue.timeline = timeline;
            queue.last = currentSegment;
            history.walk(queue);
            stepLimit = queue.count;
            final DanmakuItem first = queue.first;
            removed = queue.pending;
            final boolean finished = queue.finished;
            limit = queue.remainingTime;
            exceeded = crossesEdge(currentSegment, timeline, limit, first);
            // On overflow the item falls back to the bottom slot, and the listener is told one
            // step and end.
            if (exceeded) {
                limit = timeline.height - currentSegment.height;
                stepLimit = 1;
                isEnd = true;
            } else {
                timeline.getTop();
                isEnd = limit < 0 && finished;
                if (removed != null) {
                    // A pending item found by the walk is taken out of history below, so it is not
                    // counted as a step.
                    --stepLimit;
                }
            }
        }
        // A listener returning true stops here, so nothing is marked, placed or recorded.
        if (onDownloadListener != null && onDownloadListener.onAdvance(currentSegment, stepLimit, isEnd)) {
            return;
        }
        if (exceeded) {
            clear();
        }
        currentSegment.markShown();
        currentSegment.place(timeline, limit);
        // Only items that were not shown before enter history, taking the place of the pending
        // item the walk reported.
        if (!hasNext) {
            history.remove(removed);
            history.push(currentSegment);
        }
    }

    @Override
    public final void clear() {
        // Setting cancelled makes the queue's accept answer 1 without counting.
        cancelled = true;
        history.flush();
    }
}

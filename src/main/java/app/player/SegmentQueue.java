/*
 * Visits history items for AdaptiveSelector while it places the item held in last. The owner sets
 * timeline, remainingTime and last before each walk, and begin resets count, first, pending and
 * finished. accept returns 0 when willHit predicts a collision with last and 1 otherwise, lowering
 * remainingTime on a hit.
 */
package app.player;

import com.bumptech.glide.DanmakuConsumer;

import layout.DanmakuDisplay;
import model.DanmakuItem;

public final class SegmentQueue extends DanmakuConsumer {
    public final AdaptiveSelector owner;
    public DanmakuDisplay timeline;
    public float remainingTime;
    public int count;
    public DanmakuItem first;
    public DanmakuItem last;
    public DanmakuItem pending;
    public boolean finished;

    public SegmentQueue(AdaptiveSelector owner) {
        this.owner = owner;
        count = 0;
        pending = null;
        first = null;
        last = null;
        finished = false;
    }

    @Override
    public final void begin() {
        count = 0;
        first = null;
        pending = null;
        finished = false;
    }

    @Override
    public final int accept(DanmakuItem insertedSegment) {
        // After cancellation each item gets 1 and is not counted.
        if (owner.cancelled) {
            return 1;
        }
        count += 1;
        // Meeting the item being placed clears pending and finished.
        if (insertedSegment == last) {
            pending = null;
            finished = false;
            return 1;
        }
        if (first == null) {
            first = insertedSegment;
            // A first item whose bottom is not at the display height is recorded but gets no
            // collision test.
            if (insertedSegment.getBottom() != timeline.height) {
                return 1;
            }
        }
        final float limit = remainingTime;
        timeline.getTop();
        if (limit < 0) {
            pending = null;
        } else if (finished = willHit(timeline, insertedSegment, last, last.duration.millis,
                last.timer.now)) {
            // New limit sits above this item by the margin and the placed height, e.g. top 300,
            // margin 4, height 40 give 256.
            remainingTime = insertedSegment.getTop() - timeline.spacing.margin - last.height;
            return 0;
        } else {
            pending = insertedSegment;
        }
        return 1;
    }
}

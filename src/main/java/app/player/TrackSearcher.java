/*
 * Visits items on behalf of a DanmakuRetainer to find where head can go. The caller sets head and
 * timeline, which begin leaves unchanged while it resets the per-walk results. Each visit counts
 * the item, keeps the first one seen, and tracks a candidate with the smallest right edge. The
 * item for which willHit predicts a collision with head becomes best and gets 0. Items without a
 * hit become pending and get 1. The walk is marked stopped when head would not fit below an item.
 */
package app.player;

import com.bumptech.glide.DanmakuConsumer;
import com.bumptech.glide.manager.DanmakuRetainer;

import layout.DanmakuDisplay;
import model.DanmakuItem;

public final class TrackSearcher extends DanmakuConsumer {
    public final DanmakuRetainer owner;
    public DanmakuDisplay timeline;
    public int count;
    public DanmakuItem head;
    public DanmakuItem first;
    public DanmakuItem best;
    public DanmakuItem candidate;
    public DanmakuItem pending;
    public boolean stopped;
    public boolean reachedEnd;
    public boolean accepted;

    public TrackSearcher(DanmakuRetainer owner) {
        this.owner = owner;
        count = 0;
        pending = null;
        first = null;
        best = null;
        candidate = null;
        head = null;
        stopped = false;
        reachedEnd = false;
        accepted = false;
    }

    @Override
    public final void begin() {
        count = 0;
        candidate = null;
        best = null;
        first = null;
        pending = null;
        accepted = false;
        reachedEnd = false;
        stopped = false;
    }

    @Override
    public final int accept(DanmakuItem insertedSegment) {
        if (owner.cancelled) {
            return 1;
        }
        count += 1;
        // Meeting head itself makes it pending, clears best and marks the end as reached.
        if (insertedSegment == head) {
            pending = insertedSegment;
            best = null;
            reachedEnd = true;
            accepted = false;
            return 1;
        }
        if (first == null) {
            first = insertedSegment;
        }
        // Head placed at this item's top would pass the display bottom, e.g. top 700 plus height
        // 40 exceeds 720.
        if (head.height + insertedSegment.getTop() > timeline.height) {
            stopped = true;
            return 1;
        }
        if (candidate == null) {
            candidate = insertedSegment;
        } else if (candidate.getRight() >= insertedSegment.getRight()) {
            candidate = insertedSegment;
        }
        // accepted keeps the willHit result for the caller to read after the walk.
        if (accepted = willHit(timeline, insertedSegment, head, head.duration.millis,
                head.timer.now)) {
            best = insertedSegment;
            return 0;
        } else {
            pending = insertedSegment;
            return 1;
        }
    }
}

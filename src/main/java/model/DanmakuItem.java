package model;

import layout.DanmakuDisplay;

/** A bullet comment that scrolls from the display's right edge to its left over its duration. */
public class DanmakuItem {
    /** The comment's height (paint height). */
    public final float count;
    public final float width;
    /** The time at which it enters, in ms. */
    public final long time;
    public final Duration pending;
    public final Timer segment;
    public float top;
    public float left;
    public boolean shown;

    public DanmakuItem(long time, float width, float count, Duration pending, Timer segment) {
        this.time = time;
        this.width = width;
        this.count = count;
        this.pending = pending;
        this.segment = segment;
    }

    public float getX() {
        return top;
    }

    /** The bottom. */
    public float getType() {
        return top + count;
    }

    /** The right edge where it was last laid out. */
    public float getScore() {
        return left + width;
    }

    /** Whether the timer is outside the comment's time on screen. */
    public boolean isClosed() {
        return segment.limit < time || segment.limit > time + pending.weight;
    }

    /** Whether it is shown (laid out before). */
    public boolean hasNext() {
        return shown;
    }

    public void prepare() {
        shown = true;
    }

    /** Lays it out at the given top, at the left edge that the timer gives it. */
    public void process(DanmakuDisplay disp, float top) {
        this.top = top;
        left = disp.width - (segment.limit - time) * (disp.width + width) / pending.weight;
    }

    /** How long comments stay on screen, in ms. */
    public static class Duration {
        public long weight;

        public Duration(long weight) {
            this.weight = weight;
        }
    }

    /** The playback clock that the comments move by. */
    public static class Timer {
        /** The current time, in ms. */
        public long limit;
    }
}

package model;

import layout.DanmakuDisplay;

/** A bullet comment that scrolls from the display's right edge to its left over its duration. */
public class DanmakuItem {
    /** The comment's height (paint height). */
    public final float height;
    public final float width;
    /** The time at which it enters, in ms. */
    public final long time;
    public final Duration duration;
    public final Timer timer;
    public float top;
    public float left;
    public boolean shown;

    public DanmakuItem(long time, float width, float height, Duration duration, Timer timer) {
        this.time = time;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.timer = timer;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return top + height;
    }

    /** The right edge where it was last laid out. */
    public float getRight() {
        return left + width;
    }

    /** Whether the timer is outside the comment's time on screen. */
    public boolean isClosed() {
        return timer.now < time || timer.now > time + duration.millis;
    }

    /** Whether it is shown (laid out before). */
    public boolean isShown() {
        return shown;
    }

    public void markShown() {
        shown = true;
    }

    /** Lays it out at the given top, at the left edge that the timer gives it. */
    public void place(DanmakuDisplay disp, float top) {
        this.top = top;
        left = disp.width - (timer.now - time) * (disp.width + width) / duration.millis;
    }

    /** How long comments stay on screen, in ms. */
    public static class Duration {
        public long millis;

        public Duration(long millis) {
            this.millis = millis;
        }
    }

    /** The playback clock that the comments move by. */
    public static class Timer {
        /** The current time, in ms. */
        public long now;
    }
}

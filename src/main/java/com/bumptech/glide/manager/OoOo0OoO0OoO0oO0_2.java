package com.bumptech.glide.manager;

import app.player.TrackSearcher;
import layout.SegmentList;
import layout.Timeline;
import listener.AdvanceListener;
import model.AppUtils;

public abstract class OoOo0OoO0OoO0oO0_2 {
    // danmaku retainer base (issue 11): lays comments out top-down in free lines
    /** Set to stop a walk of the comments on screen. */
    public boolean oOo0oOo0Oo0oO0Oo;
    public final SegmentList visible;
    public final TrackSearcher searcher = new TrackSearcher(this);

    public OoOo0OoO0OoO0oO0_2(int sort) {
        visible = new SegmentList(sort);
    }

    /** Whether the comment laid out at top crosses the display's vertical edge. */
    public abstract boolean OoOoO0O0o0oOoO0O(AppUtils item, Timeline disp, float top, AppUtils first);

    /** Lays the comment out in the first line whose comment it will not hit, else below the ones it hits. */
    public void oOoO0o0oOo0oO0Oo(AppUtils item, Timeline disp, AdvanceListener listener) {
        if (item.isClosed()) return;
        boolean shown = item.hasNext();
        float top = shown ? item.getX() : disp.getType();
        int lines = 0;
        boolean willHit = !shown && !visible.isEmpty();
        AppUtils removed = null;
        if (!shown) {
            oOo0oOo0Oo0oO0Oo = false;
            TrackSearcher s = searcher;
            s.timeline = disp;
            s.head = item;
            visible.add(s);
            lines = s.count;
            if (s.pending != null) {
                removed = s.pending;
                top = removed.getX();
                willHit = false;
            } else if (s.best != null) {
                top = s.best.getType() + disp.owner.offset;
            }
            if (OoOoO0O0o0oOoO0O(item, disp, top, s.first)) {
                // No room below: the line that frees first.
                removed = s.candidate;
                top = removed != null ? removed.getX() : disp.getType();
            }
        }
        if (listener != null && listener.onAdvance(item, lines, willHit)) return;
        item.prepare();
        item.process(disp, top);
        if (!shown) {
            visible.remove(removed);
            visible.push(item);
        }
    }

    /** Stops a running walk and forgets the comments on screen. */
    public void oOoOoOoOoOoOoO0o() {
        oOo0oOo0Oo0oO0Oo = true;
        visible.flush();
    }
}

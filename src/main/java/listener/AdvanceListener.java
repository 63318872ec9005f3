package listener;

import model.DanmakuItem;

/** Asked before a comment is laid out: true skips it. */
public interface AdvanceListener {
    boolean onAdvance(DanmakuItem item, int lines, boolean willHit);
}

package listener;

import model.AppUtils;

/** Asked before a comment is laid out: true skips it. */
public interface AdvanceListener {
    boolean onAdvance(AppUtils item, int lines, boolean willHit);
}

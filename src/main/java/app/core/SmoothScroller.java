package app.core;

import app.support.AppHandle;

/**
 * Adds nothing to its base; all behaviour comes from app.support.AppUtils.
 */
public final class SmoothScroller extends app.support.AppUtils {
    public SmoothScroller(AppHandle app) {
        super(app);
    }

}

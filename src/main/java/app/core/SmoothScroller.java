package app.core;

import app.support.AppHandle;

/**
 * Adds nothing to its base; all behaviour comes from app.support.AppHandleHolder.
 */
public final class SmoothScroller extends app.support.AppHandleHolder {
    public SmoothScroller(AppHandle app) {
        super(app);
    }

}

package compat;

import android.content.Context;

/**
 * The context that a night-mode manager registers its receiver on.
 */
public final class CompatDelegate {
    public final Context context;

    public CompatDelegate(Context context) {
        this.context = context;
    }
}

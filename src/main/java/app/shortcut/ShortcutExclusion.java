package app.shortcut;

import android.content.pm.ShortcutInfo;

/**
 * Manages exclusion from Android shortcut surfaces.
 */
public abstract class ShortcutExclusion {

    /**
     * Sets the surfaces this shortcut is excluded from to none.
     */
    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        builder.setExcludedFromSurfaces(0);
    }
}

package app.ui.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves a TabLayout's selection indicator between two tabs as the scroll fraction changes.
 */
public abstract class IndicatorTransform {
    public final int kind;

    protected IndicatorTransform(int kind) {
        this.kind = kind;
    }

    /** The indicator's bounds under a tab: the tab view's own bounds, empty when there is none. */
    public static RectF getIndicatorBounds(TabLayout layout, View tab) {
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public abstract void updateIndicator(TabLayout layout, View start, View end, float fraction, Drawable drawable);
}

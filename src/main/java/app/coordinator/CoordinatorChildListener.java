/*
 * Watches the children of one CoordinatorLayout. When a child is removed, each view that depends
 * on it is told through its behavior. Both additions and removals are then passed to the
 * hierarchy-change listener the layout holds. That listener is read by reflection on every call,
 * so a listener set later is still reached.
 */
package app.coordinator;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorChildListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public CoordinatorChildListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    // The listener that the app set on the layout: CoordinatorLayout keeps it in a package-private
    // field that has no getter.
    static ViewGroup.OnHierarchyChangeListener appListener(CoordinatorLayout layout) {
        try {
            Field field = CoordinatorLayout.class.getDeclaredField("mOnHierarchyChangeListener");
            field.setAccessible(true);
            return (ViewGroup.OnHierarchyChangeListener) field.get(layout);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field gives null, which both callbacks treat as having no
            // listener to forward to.
            return null;
        }
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = appListener(this.layout);
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout layout = this.layout;
        // The views that depend on the removed child learn of its removal from their behaviors.
        for (View dependent : new ArrayList<>(layout.getDependents(child))) {
            // The cast assumes each dependent's params are CoordinatorLayout.LayoutParams; a
            // dependent without a behavior is skipped.
            CoordinatorLayout.Behavior behavior =
                    ((CoordinatorLayout.LayoutParams) dependent.getLayoutParams()).getBehavior();
            if (behavior != null) {
                behavior.onDependentViewRemoved(layout, dependent, child);
            }
        }
        // The app's listener hears of the removal only after every dependent has been notified.
        ViewGroup.OnHierarchyChangeListener listener = appListener(layout);
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}

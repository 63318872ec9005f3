/*
 * Lets a view supply the CoordinatorLayout behavior attached to it.
 */
package app.coordinator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorProvider extends CoordinatorLayout.AttachedBehavior {
    CoordinatorLayout.Behavior getBehavior();
}

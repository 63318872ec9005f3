/*
 * Checks that CoordinatorChildListener passes child add and remove events on to a
 * CoordinatorLayout, so the behaviours of dependent views learn of a removed dependency and the
 * layout's own hierarchy listener still gets every event. Follower is a view whose behaviour
 * depends on a leader view, and events records every callback in the order it arrives.
 */
package app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoordinatorChildListenerTest {
    /**
     * Callback texts from the follower's behaviour and from the layout's hierarchy listener, in
     * call order.
     */
    private final List<String> events = new ArrayList<>();

    /** A view that follows another one, with its behaviour given through BehaviorProvider. */
    private final class Follower extends View implements BehaviorProvider {
        final View leader;
        /**
         * Depends only on the leader, so onDependentViewRemoved fires for the follower only when
         * the leader goes.
         */
        final CoordinatorLayout.Behavior behavior = new CoordinatorLayout.Behavior<View>() {
            @Override
            public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
                return dependency == leader;
            }

            @Override
            public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
                events.add("dependency removed");
            }
        };

        Follower(Context context, View leader) {
            super(context);
            this.leader = leader;
        }

        @Override
        public CoordinatorLayout.Behavior getBehavior() {
            return behavior;
        }
    }

    @Test
    public void listenerTellsTheLayoutWhenChildrenComeAndGo() {
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View leader = new View(context);
        Follower follower = new Follower(context, leader);
        layout.addView(leader);
        layout.addView(follower);
        // Measuring lets the layout resolve each child's layout params before they are read below.
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // The layout takes the behaviour that the provider gives.
        assertSame(follower.behavior, ((CoordinatorLayout.LayoutParams) follower.getLayoutParams()).getBehavior());

        // Stands for a listener already set on the layout; its records show which calls reach it.
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                events.add("added");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                events.add(child == leader ? "leader removed" : "other removed");
            }
        });
        CoordinatorChildListener listener = new CoordinatorChildListener(layout);
        // A new view reaches only the layout's listener.
        listener.onChildViewAdded(layout, new View(context));
        // Removing the leader first notifies the follower's behaviour, then the layout's listener.
        listener.onChildViewRemoved(layout, leader);
        // Nothing depends on the follower, so only the layout's listener records its removal.
        listener.onChildViewRemoved(layout, follower);
        assertEquals(List.of("added", "dependency removed", "leader removed", "other removed"), events);
    }
}

/*
 * Inflates activity_home and keeps its LinearLayout root, the container frame and the bottom
 * navigation view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tornerix.android.tw.R;

/** Binding of layout activity_home. */
public final class ActivityHomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout container;
    public final BottomNavigationView navigation;

    public ActivityHomeBinding(LinearLayout root, FrameLayout container, BottomNavigationView navigation) {
        this.root = root;
        this.container = container;
        this.navigation = navigation;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied. The cast fails if the
        // layout's root is not a LinearLayout, and any id that is missing leaves its field null.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_home, null, false);
        return new ActivityHomeBinding(root, root.findViewById(R.id.container), root.findViewById(R.id.navigation));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

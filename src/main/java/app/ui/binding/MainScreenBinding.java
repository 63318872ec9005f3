/*
 * Keeps ready-made references to the views of one screen so other code can reach them through
 * named final fields. The caller builds every view elsewhere and passes it in; this class never
 * inflates, looks up or checks anything. The CoordinatorLayout given first is reported as the root
 * required by the ViewBinding interface, and that is the only behaviour beyond storing the values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.ui.custom.CustomViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import includes.IncludedBinding;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;

    public final ImageView topImage;
    public final ImageView bottomImage;
    public final FloatingActionButton fab;
    public final ImageView leftImage;
    public final TextView titleText;
    public final ImageView rightImage;
    public final FloatingActionButton secondFab;
    public final ImageView thirdImage;
    public final CustomViewPager viewPager;
    /**
     * Unlike its neighbours this field is typed as IncludedBinding, not a View subclass, so its
     * widgets are reached through that object rather than directly.
     */
    public final IncludedBinding contentHolder;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final LinearLayout bottomLayout;
    public final MaterialTextView label;
    public final FloatingActionButton fab2;
    public final RecyclerView recyclerView;

/**
 * Arguments are matched by position to fields in the same order. Many neighbouring parameters
 * share a type (six ImageViews, three FloatingActionButtons), so swapping two of them still
 * compiles but silently binds the wrong widget to a name.
 */
public MainScreenBinding(CoordinatorLayout coordinatorLayout,
            ImageView topImage,
            ImageView bottomImage,
            FloatingActionButton fab,
            ImageView leftImage,
            TextView titleText,
            ImageView rightImage,
            FloatingActionButton secondFab,
            ImageView thirdImage,
            CustomViewPager viewPager,
            IncludedBinding contentHolder,
            ImageView image1,
            ImageView image2,
            ImageView image3,
            LinearLayout bottomLayout,
            MaterialTextView label,
            FloatingActionButton fab2,
            RecyclerView recyclerView) {
        // Each field is final and set exactly once here; a null argument is stored as null and
        // only fails later when the field is used.
        this.coordinatorLayout = coordinatorLayout;
            this.topImage = topImage;
            this.bottomImage = bottomImage;
            this.fab = fab;
            this.leftImage = leftImage;
            this.titleText = titleText;
            this.rightImage = rightImage;
            this.secondFab = secondFab;
            this.thirdImage = thirdImage;
            this.viewPager = viewPager;
            this.contentHolder = contentHolder;
            this.image1 = image1;
            this.image2 = image2;
            this.image3 = image3;
            this.bottomLayout = bottomLayout;
            this.label = label;
            this.fab2 = fab2;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same coordinatorLayout instance passed to the constructor, so whatever attaches
     * this binding attaches that layout.
     */
    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }
}

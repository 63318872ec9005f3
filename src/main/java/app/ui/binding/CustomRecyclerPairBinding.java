/*
 * Holds two custom recycler views and an integer variant as one view binding, whose root is the
 * first list.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

public final class CustomRecyclerPairBinding implements ViewBinding {
    public final int variant;

    public final CustomRecyclerView list1;
    public final CustomRecyclerView list2;

    public CustomRecyclerPairBinding(CustomRecyclerView list1, CustomRecyclerView list2, int variant) {
        this.variant = variant;
        this.list1 = list1;
        this.list2 = list2;
    }

    @Override
    public View getRoot() {
        // Every branch yields list1, so the variant value never changes which view is the root.
        return switch (variant) {
            case 0 -> list1;
            default -> list1;
        };
    }
}

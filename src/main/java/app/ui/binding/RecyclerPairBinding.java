/*
 * Pairs two RecyclerView lists with an integer variant in one view binding whose root is list1.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    public final int variant;

    public final RecyclerView list1;
    public final RecyclerView list2;

    public RecyclerPairBinding(RecyclerView list1, RecyclerView list2, int variant) {
        this.variant = variant;
        this.list1 = list1;
        this.list2 = list2;
    }

    @Override
    public View getRoot() {
        // Cases 0, 1 and default all return list1, so the variant never selects list2 as the root.
        return switch (variant) {
            case 0 -> list1;
            case 1 -> list1;
            default -> list1;
        };
    }
}

/*
 * Holds a LinearLayout root with a custom recycler and an image view, plus a viewType chosen by
 * the caller. getRoot returns rootLayout for every viewType.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final int viewType;
    public final LinearLayout rootLayout;

    public final CustomRecyclerView recyclerView;
    public final ImageView imageView;

    /**
     * The parameter order differs from the field order: imageView comes before recyclerView.
     */
    public RecyclerLayoutBinding(
            LinearLayout rootLayout,
            ImageView imageView,
            CustomRecyclerView recyclerView,
            int viewType) {
            this.viewType = viewType;
            this.rootLayout = rootLayout;
            this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so viewType never changes the result; for example 0 and
        // 5 give the same view.
        switch (this.viewType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}

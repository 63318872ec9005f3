/*
 * Groups a toolbar, a recycler and a progress layout under a LinearLayoutCompat root, with a
 * viewType supplied by the caller. The constructor only stores its arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarRecyclerBinding implements ViewBinding {
    public final int viewType;
    public final LinearLayoutCompat compatLayout;

    public final ProgressLayout progressLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

/**
 * The parameter order matches the field order, with viewType last.
 */
public ToolbarRecyclerBinding(
            LinearLayoutCompat compatLayout,
            ProgressLayout progressLayout,
            RecyclerView recyclerView,
            MaterialToolbar toolbar,
            int viewType) {
            this.viewType = viewType;
            this.compatLayout = compatLayout;
            this.progressLayout = progressLayout;
            this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Every viewType, 0 or otherwise, returns compatLayout, so the value has no effect on
        // which view is the root.
        switch (this.viewType) {
            case 0:
                return this.compatLayout;
            default:
                return this.compatLayout;
        }
    }
}

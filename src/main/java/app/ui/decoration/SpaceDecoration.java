package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ResUtil;

/** Spaces a list's rows: a given number of columns, a given space in dp between them. */
public final class SpaceDecoration extends RecyclerView.ItemDecoration {

    public final int columns;
    public final int space;

    public SpaceDecoration(int columns, int spaceDp) {
        this.columns = columns;
        this.space = ResUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) >= columns) outRect.top = space;
    }
}

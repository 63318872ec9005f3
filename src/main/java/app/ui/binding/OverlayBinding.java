/*
 * Collects the views of a relative-layout overlay into one view binding: icons, rows, two frames,
 * a recycler view, a seek view, three labels and two nested bindings. The constructor assigns each
 * argument to a public final field, and getRoot returns the container, so the container is the
 * binding's root while callers reach children and nested bindings through the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomSeekView;

public final class OverlayBinding implements ViewBinding {
    public final RelativeLayout container;
    /**
     * A nested binding kept as its own object, so its views are reached through topBar rather than
     * through fields of this class.
     */
    public final PlayerControlBinding topBar;
    public final ImageView icon1;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final ImageView icon3;
    public final LinearLayout row3;
    public final ImageView icon2;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final FrameLayout frame1;
    public final RecyclerView list;
    public final ImageView icon9;
    public final ImageView icon10;
    public final FrameLayout frame2;
    public final ControlPanelBinding binding;
    public final CustomSeekView seekView;
    public final ImageView icon11;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final LinearLayout row4;

    /**
     * Parameters are positional and many share a type, so order matters: icon3 comes before row3
     * and icon2 follows it, unlike the numbering of the names, and swapping two ImageView
     * arguments compiles without error.
     */
    public OverlayBinding(
            RelativeLayout container,
            PlayerControlBinding topBar,
            ImageView icon1,
            LinearLayout row1,
            LinearLayout row2,
            ImageView icon3,
            LinearLayout row3,
            ImageView icon2,
            ImageView icon4,
            ImageView icon5,
            ImageView icon6,
            ImageView icon7,
            ImageView icon8,
            FrameLayout frame1,
            RecyclerView list,
            ImageView icon9,
            ImageView icon10,
            FrameLayout frame2,
            ControlPanelBinding binding,
            CustomSeekView seekView,
            ImageView icon11,
            TextView label1,
            TextView label2,
            TextView label3,
            LinearLayout row4
    ) {
        this.container = container;
        this.topBar = topBar;
        this.icon1 = icon1;
        this.row1 = row1;
        this.row2 = row2;
        this.icon3 = icon3;
        this.row3 = row3;
        this.icon2 = icon2;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.frame1 = frame1;
        this.list = list;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.frame2 = frame2;
        this.binding = binding;
        this.seekView = seekView;
        this.icon11 = icon11;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.row4 = row4;
    }

    @Override
    public View getRoot() {
        // The root is the container, not topBar or binding, so the nested bindings are reachable
        // only through their fields.
        return container;
    }
}

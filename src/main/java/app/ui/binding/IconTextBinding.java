/*
 * Binds an icon, a title and a subtitle under a LinearLayout root, and records in variant which of
 * two constructors built it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {

    // Which layout variant this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Overload resolution picks this constructor when the ImageView comes second, and it sets
     * variant to 1. The title-first constructor below sets variant to 0.
     */
    public IconTextBinding(LinearLayout root, ImageView icon, TextView title, TextView subtitle)
    {
        this.variant = 1;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The root view.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * A call with an untyped null in both the second and fourth positions fits either constructor,
     * so it is ambiguous and will not compile without a cast.
     */
    public IconTextBinding(LinearLayout root, TextView title, TextView subtitle, ImageView icon)
    {
        this.variant = 0;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }
}

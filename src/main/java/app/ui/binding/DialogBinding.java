/*
 * Holds views that a caller has already found; kind is stored, but getRoot returns the scroll root
 * for every kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_info: the scroll root with the header, title and url texts. */
public final class DialogBinding implements ViewBinding {
    public final int kind;
    public final NestedScrollView root;
    public final TextView header;
    public final TextView title;
    public final TextView url;

    /**
     * The caller finds and passes every view, since nothing here inflates a layout or looks a view
     * up.
     */
    public DialogBinding(NestedScrollView root, TextView header, TextView title, TextView url, int kind) {
        this.kind = kind;
        this.root = root;
        this.header = header;
        this.title = title;
        this.url = url;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

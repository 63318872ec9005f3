// Part of the stand-in for androidx view binding (not served): its child lookup
// (ViewBindings.findChildViewById(View, int)), under the name and argument order the app calls.
package viewutil;

import android.view.View;
import android.view.ViewGroup;

public final class ChildViews {
    /** The first child of root (root itself not included) with the id, or null. */
    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}

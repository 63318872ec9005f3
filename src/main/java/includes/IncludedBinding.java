package includes;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of the layout that the home screen includes in its content holder. */
public final class IncludedBinding implements ViewBinding {
    public final View root;

    public IncludedBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

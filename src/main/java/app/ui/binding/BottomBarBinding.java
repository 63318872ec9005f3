package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of the player list screen's bottom bar. */
public final class BottomBarBinding implements ViewBinding {
    public final View root;

    public BottomBarBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

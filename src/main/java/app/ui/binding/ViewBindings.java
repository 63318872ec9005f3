package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/** A binding's root type under the two nested names other bindings use: view binding's ViewBinding. */
public final class ViewBindings {

    public interface RootProvider extends ViewBinding {
    }

    public interface RootBinding extends ViewBinding {
    }
}

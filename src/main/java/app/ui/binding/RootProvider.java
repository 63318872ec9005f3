package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/** A binding's root type under the name some bindings use: view binding's ViewBinding. */
public interface RootProvider extends ViewBinding {
}

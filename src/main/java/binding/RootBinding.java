package binding;

import androidx.viewbinding.ViewBinding;

/** A binding's root type under the name the holders use: view binding's ViewBinding. */
public interface RootBinding extends ViewBinding {
}

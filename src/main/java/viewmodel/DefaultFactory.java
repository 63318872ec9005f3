package viewmodel;

import androidx.lifecycle.ViewModel;

/** The view model that ProfileInstallerHelper's factory creates for any requested class. */
public final class DefaultFactory extends ViewModel {
}

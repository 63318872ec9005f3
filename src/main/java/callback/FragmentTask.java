package callback;

import androidx.fragment.app.Fragment;

/** A deferred job of a fragment. */
public final class FragmentTask {
    public final Fragment fragment;

    public FragmentTask(Fragment fragment) {
        this.fragment = fragment;
    }
}

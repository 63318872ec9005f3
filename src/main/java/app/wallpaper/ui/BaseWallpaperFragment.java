/*
 * Base fragment that inflates its view from a subclass binding and turns lifecycle and
 * visibility-hint changes into simple hooks. On each view creation it calls onLeave,
 * onFirstVisible and onReady in that order. onVisible fires once the fragment is both resumed and
 * hinted visible, from whichever of onResume or setUserVisibleHint happens last.
 */
package app.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

public abstract class BaseWallpaperFragment extends Fragment {

    /**
     * Set after onVisible runs and never cleared by this class, so onVisible fires at most once
     * per instance.
     */
    public boolean visibleNotified;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void onFirstVisible() {
    }

    public void onReady() {
    }

    public void onVisible() {
    }

    public void onLeave() {
    }

    public boolean isWallpaperEnabled() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLeave();
        onFirstVisible();
        onReady();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!getUserVisibleHint() || visibleNotified) return;
        onVisible();
        visibleNotified = true;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (!isVisible || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || visibleNotified) return;
        onVisible();
        visibleNotified = true;
    }

    /**
     * Bounds value to the range min to max: clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0.
     */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}

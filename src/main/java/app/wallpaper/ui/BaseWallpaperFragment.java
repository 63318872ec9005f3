package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.OoOo0OoO0OoO0oO0_2;

import binding.RootBinding;

public abstract class BaseWallpaperFragment extends OoOo0OoO0OoO0oO0_2 {

    /**
     * Set once onVisible fires and never cleared, so onVisible runs at most once per instance.
     */
    public boolean visibleNotified;

    public abstract RootBinding createBinding(LayoutInflater inflater, ViewGroup container);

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
    public final View oOoOoO0oO0oOoOoO(LayoutInflater inflater, ViewGroup container) {
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public final void OoOoO0OoO0o0oOoO() {
        // Always in this order: onLeave, then onFirstVisible, then onReady.
        onLeave();
        onFirstVisible();
        onReady();
    }

    @Override
    public final void oOo0oOoOoO0o0O0O() {
        // Set before the check, even when onVisible is skipped.
        oOoO0oO0oOo0o0o0 = true;
        if (!OoOo0O0oOo0Oo0o0_3 || visibleNotified) return;
        onVisible();
        visibleNotified = true;
    }

    @Override
    public final void OoOo0OoOoO0oOo0o(boolean isVisible) {
        super.OoOo0OoOoO0oOo0o(isVisible);
        // 7 is the resumed lifecycle state
        if (!isVisible || oOoOoOoOoOoOoO0o < 7 || visibleNotified) return;
        onVisible();
        visibleNotified = true;
    }
}

package app.wallpaper.ui;

import androidx.fragment.app.oOoOo0o0O0o0O0o0_2;

import java.util.concurrent.CopyOnWriteArrayList;

import runtime.Action;

/**
 * kind is 0 for an activity target and 1 for a fragment; activity entries start enabled, fragment
 * entries disabled.
 */
public final class BackCallbackEntry {
    public final CopyOnWriteArrayList callbacks;
    public Action dispatcher;
    public boolean enabled;
    public Object target;
    public int kind;

    public BackCallbackEntry(oOoOo0o0O0o0O0o0_2 fragment) {
        this(false);
        this.kind = 1;
        this.target = fragment;
    }

    public BackCallbackEntry(WallpaperActivity activity) {
        this(true);
        this.kind = 0;
        this.target = activity;
    }

    public BackCallbackEntry(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }
}

/*
 * Back-press callback for the AndroidX dispatcher, used below API 33. The activity constructor
 * starts it enabled and the fragment-manager constructor starts it disabled; each sets kind, which
 * decides how handleOnBackPressed treats target.
 */
package app.wallpaper.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class BackCallbackEntry extends OnBackPressedCallback {
    public final CopyOnWriteArrayList callbacks;
    public Function0 dispatcher;
    public boolean enabled;
    public Object target;
    public int kind;

    public BackCallbackEntry(FragmentManager fragment) {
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
        super(enabled);
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    @Override
    public void handleOnBackPressed() {
        // Kind 0 runs the activity's own back logic; any other kind pops the fragment back stack
        // synchronously.
        if (kind == 0) {
            ((WallpaperActivity) target).handleBackPress();
        } else {
            ((FragmentManager) target).popBackStackImmediate();
        }
    }
}

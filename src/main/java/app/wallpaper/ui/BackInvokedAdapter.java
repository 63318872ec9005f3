/*
 * Routes a platform back gesture to one of several target types, chosen by kind at construction.
 * The target must match its kind, or the cast in onBackInvoked throws ClassCastException.
 */
package app.wallpaper.ui;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import core.BackDelegate;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // kind selects how the target is treated
        switch (this.kind) {
            case 0:
                ((WallpaperActivity) this.target).handleBackPress();
                break;
            case 1:
                ((back.BackTarget) this.target).onBack();
                break;
            case 2:
                ((Runnable) this.target).run();
                break;
            case 3:
                Function0 callback = (Function0) this.target;
                // A null lambda fails here with an exception instead of being invoked.
                Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
                callback.invoke();
                break;
            // Any kind other than 0 to 3, negative ones included, treats the target as a
            // BackDelegate.
            default:
                ((BackDelegate) this.target).onBack();
                break;
        }
    }
}

/*
 * Registers BackInvokedAdapter instances with the platform back dispatcher from API 33; the system
 * calls higher-priority callbacks first, so an overlay callback pre-empts default ones.
 */
package app.wallpaper.ui;

import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackRegistrar {

    // 1000000 is the overlay priority
    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher, BackInvokedAdapter callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    // 0 is the default priority
    public static void registerDefaultCallback(OnBackInvokedDispatcher dispatcher, BackInvokedAdapter callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}

/*
 * Gives the app's cache folder, read from the application each call.
 */
package app.path;

import com.tornerix.android.tv.App;

import java.io.File;

/** The app's folders. */
public final class Paths {

    public static File cache() {
        return App.get().getCacheDir();
    }
}

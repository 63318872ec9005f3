package app.common;

import android.net.Uri;

/** The path of a picked file: a file uri's path, otherwise the uri itself. */
public final class UriUtil {

    public static String getPath(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}

package provider;

import android.database.Cursor;
import android.net.Uri;

/** A font provider query on one content provider client, closed when done. */
public interface ContentQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}

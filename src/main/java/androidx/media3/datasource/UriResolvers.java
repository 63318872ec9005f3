/*
 * Returns the given URI unchanged, whatever resolver is passed.
 */
package androidx.media3.datasource;

import android.net.Uri;

public abstract class UriResolvers {
  public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri uri) {
    return uri;
  }
}

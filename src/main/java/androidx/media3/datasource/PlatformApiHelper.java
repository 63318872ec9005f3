/*
 * Wraps single platform API calls in static methods. These add request headers and allow direct
 * executors on UrlRequest builders, create a named SurfaceSyncGroup, set a SurfaceView's surface
 * lifecycle, and give an AudioTrack builder a Context. Each method makes exactly one call and
 * keeps no state.
 */
package androidx.media3.datasource;

import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UrlRequest;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class PlatformApiHelper {
  public static void addRangeHeader(UrlRequest.Builder requestBuilder, String rangeHeader) {
    requestBuilder.addHeader("Range", rangeHeader);
  }

  public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder requestBuilder) {
    // Returns the builder that the setter returns, so callers can keep chaining.
    return requestBuilder.setDirectExecutorAllowed(true);
  }

  public static SurfaceSyncGroup createSurfaceSyncGroup() {
    return new SurfaceSyncGroup("exo-sync-b-334901521");
  }

  public static void configureSurfaceLifecycle(SurfaceView surfaceView) {
    surfaceView.setSurfaceLifecycle(2);
  }

  public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
    builder.setContext(context);
  }

  public static void addHeader(UrlRequest.Builder requestBuilder, String name, String value) {
    requestBuilder.addHeader(name, value);
  }
}

/*
 * Supplies fixed overlay defaults: each static method ignores its OverlaySettings argument and
 * returns either a constant number or an anchor or scale pair held by OverlaySettings, so every
 * call gives the same value.
 */
package androidx.media3.common;

import android.util.Pair;

public abstract class OverlaySettingsDefaults {
  public static float getDefaultBackgroundScale(OverlaySettings settings) {
    // Zero here, while overlay scale and alpha both default to 1.0.
    return 0.0f;
  }

  public static Pair<Float, Float> getDefaultBackgroundFrameAnchor(OverlaySettings settings) {
    return OverlaySettings.DEFAULT_BACKGROUND_FRAME_ANCHOR;
  }

  public static float getDefaultOverlayScale(OverlaySettings settings) {
    return 1.0f;
  }

  public static Pair<Float, Float> getDefaultOverlayFrameAnchor(OverlaySettings settings) {
    return OverlaySettings.DEFAULT_OVERLAY_FRAME_ANCHOR;
  }

  public static float getDefaultOverlayAlpha(OverlaySettings settings) {
    return 1.0f;
  }

  public static Pair getDefaultScale(OverlaySettings settings) {
    return OverlaySettings.DEFAULT_SCALE;
  }
}

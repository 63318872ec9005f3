/*
 * Maps elapsed milliseconds to a progress value, using a start delay, a forward phase, and an
 * optional second phase from reverseStart.
 */
package ui.motion;

import app.wallpaper.ui.BaseWallpaperFragment;

public final class ProgressInterpolator {
    public float amount;
    public int duration;
    public long delay;
    public long reverseStart;
    public int reverseDuration;
    public float easeFactor;
    public float easeOffset;
    public long phaseOffset;
    public int loopCount;

    // Before reverseStart the progress runs from 0 to 0.5; after it, from (1 - amount) to 1.
    public final float progressAt(final long elapsedMs) {
        // Before the delay the result is 0, whatever reverseStart is.
        if (elapsedMs < delay) return 0f;
        // A negative reverseStart disables the second phase.
        if (reverseStart < 0L || elapsedMs < reverseStart) {
            // With delay 100, duration 400 and elapsed 300, t is 0.5, so the result is 0.25.
            final float t = BaseWallpaperFragment.clamp((elapsedMs - delay) / (float) duration, 0f, 1f);
            return t * 0.5f;
        }
        final float t = BaseWallpaperFragment.clamp((elapsedMs - reverseStart) / (float) reverseDuration, 0f, 1f);
        return (1f - amount) + (t * amount);
    }
}

/*
 * Static no-op versions of three DrmSessionManager calls: the session-reference one returns the
 * shared EMPTY reference whatever the format, and the other two do nothing.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.common.Format;

public abstract class DrmSessionManagerDefaults {

    public static DrmSessionManager.DrmSessionReference oOoOoOoOoOoOoO0o(
            DrmSessionManager sessionManager,
            DrmSessionEventListener.EventDispatcher eventDispatcher,
            Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void oOo0oOo0Oo0oO0Oo(DrmSessionManager sessionManager) {}

    public static void oOoOoOo0oOo0o0oO(DrmSessionManager sessionManager) {}
}

/*
 * Runnable that carries a decoder-initialized event to an audio or video event dispatcher chosen
 * by kind. The event holds the decoder name, the initialized timestamp and the initialization
 * duration, both in milliseconds.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderInitializedRunnable implements Runnable {

    /**
     * Comes from eventType; a target of the other dispatcher type makes run() throw
     * ClassCastException.
     */
    public final int kind;
    public final Object oOoO0o0oOo0oO0Oo;
    public final String oOo0oOo0Oo0oO0Oo;
    public final long oOoOoOo0oOo0o0oO;
    public final long oOoOoOo0O0O0oO0o;

    /**
     * The parameter order differs from the field order: eventType comes last.
     */
    public DecoderInitializedRunnable(Object target, String decoderName, long initializedTimestampMs, long initializationDurationMs, int eventType) {
        this.kind = eventType;
        this.oOoO0o0oOo0oO0Oo = target;
        this.oOo0oOo0Oo0oO0Oo = decoderName;
        this.oOoOoOo0oOo0o0oO = initializedTimestampMs;
        this.oOoOoOo0O0O0oO0o = initializationDurationMs;
    }

    @Override
    public final void run() {
        // 0 goes to the audio dispatcher, any other value to the video dispatcher; each posts the
        // event to its listener on its handler.
        switch (kind) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) oOoO0o0oOo0oO0Oo).decoderInitialized(
                        oOo0oOo0Oo0oO0Oo,
                        oOoOoOo0oOo0o0oO,
                        oOoOoOo0O0O0oO0o);
                return;
            default:
                ((VideoRendererEventListener.EventDispatcher) oOoO0o0oOo0oO0Oo).decoderInitialized(
                        oOo0oOo0Oo0oO0Oo,
                        oOoOoOo0oOo0o0oO,
                        oOoOoOo0O0O0oO0o);
                return;
        }
    }
}

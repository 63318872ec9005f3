/*
 * Stops and releases its MediaCodec once; the stopped flag makes repeat stop() calls do nothing,
 * and a null codec is skipped.
 */
package processing;

import android.media.MediaCodec;

/** Runs a media codec until stopped. */
public final class EncoderProcessor {
    public final MediaCodec codec;
    public boolean stopped;

    public EncoderProcessor(MediaCodec codec) {
        this.codec = codec;
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        if (codec == null) return;
        codec.stop();
        codec.release();
    }
}

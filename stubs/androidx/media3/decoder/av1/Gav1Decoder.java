package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayDeque;

/** Stand-in for media3's av1 decoder extension (not served at 1.8.0): it keeps the output buffers handed back to it. */
public final class Gav1Decoder {

    public final ArrayDeque<VideoDecoderOutputBuffer> released = new ArrayDeque<>();

    public void releaseOutputBuffer(VideoDecoderOutputBuffer buffer) {
        buffer.clear();
        released.add(buffer);
    }
}

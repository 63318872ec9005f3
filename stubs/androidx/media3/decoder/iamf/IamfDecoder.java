package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayDeque;

/** Stand-in for media3's iamf decoder extension (not served at 1.8.0): it keeps the output buffers handed back to it. */
public final class IamfDecoder {

    public final ArrayDeque<SimpleDecoderOutputBuffer> released = new ArrayDeque<>();

    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        buffer.clear();
        released.add(buffer);
    }

    /** Hands a buffer back to the decoder (the output buffers' owner callback). */
    public static void releaseOutputBuffer(IamfDecoder decoder, SimpleDecoderOutputBuffer buffer) {
        decoder.releaseOutputBuffer(buffer);
    }
}

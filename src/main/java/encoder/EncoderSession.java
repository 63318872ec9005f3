package encoder;

import processing.EncoderProcessor;

/** An encoding run: its processor, stopped when the session finishes. */
public final class EncoderSession {
    public EncoderProcessor processor;
    public boolean finished;

    public EncoderSession(EncoderProcessor processor) {
        this.processor = processor;
    }

    public void finish() {
        processor = null;
        finished = true;
    }
}

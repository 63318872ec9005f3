package encoder;

/** A message of the encoder for the screens. */
public final class EncoderMessage {
    public final String message;

    public EncoderMessage(String message) {
        this.message = message;
    }
}

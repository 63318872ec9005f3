/*
 * Holds a fixed source type, target type and transcoder; ParserRegistry picks entries whose source
 * accepts the input class and whose target fits the request.
 */
package transcode;

public final class TranscoderEntry {

    public final Class sourceType;
    public final Class targetType;
    public final Transcoder transcoder;

    public TranscoderEntry(Class sourceType, Class targetType, Transcoder transcoder) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.transcoder = transcoder;
    }
}

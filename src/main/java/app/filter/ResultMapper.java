package app.filter;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

/** Maps one stream format of the streaming data to the extractor's stream, or null for none. */
public final class ResultMapper implements Function {

    private final StreamExtractor extractor;
    private final int type;
    private final String videoId;
    private final String client;
    private final String nonce;

    public ResultMapper(StreamExtractor extractor, int type, String videoId, String client, String nonce) {
        this.extractor = extractor;
        this.type = type;
        this.videoId = videoId;
        this.client = client;
        this.nonce = nonce;
    }

    @Override
    public Object apply(Object format) {
        return extractor.streamOf((JsonObject) format, type, videoId, client, nonce);
    }
}

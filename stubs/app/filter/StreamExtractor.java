// Stand-in for the stream extractor of the NewPipe-style extractor (not served by Maven Central):
// turns one format of a video's streaming data into a stream URL.
package app.filter;

import com.grack.nanojson.JsonObject;

public class StreamExtractor {

    /**
     * The format's URL when its MIME type is of the wanted type (0 video, 1 audio, else any),
     * with the client's nonce as cpn; null when it has no URL or another type.
     */
    public String streamOf(JsonObject format, int type, String videoId, String client, String nonce) {
        String url = format.getString("url");
        String mime = format.getString("mimeType", "");
        if (url == null || (type == 0 && !mime.startsWith("video/")) || (type == 1 && !mime.startsWith("audio/"))) {
            return null;
        }
        return nonce == null || nonce.isEmpty() ? url : url + "&cpn=" + nonce;
    }
}

// Stand-in for the NewPipe-style extractor (not served by Maven Central): the downloader's
// response, its status, headers, body and the URL that it came from after redirects.
package http;

import java.util.List;
import java.util.Map;

public final class HttpResponse {

    public final int code;
    public final Map<String, List<String>> headers;
    public final String body;
    public final String latestUrl;

    public HttpResponse(int code, Map<String, List<String>> headers, String body, String latestUrl) {
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.latestUrl = latestUrl;
    }
}

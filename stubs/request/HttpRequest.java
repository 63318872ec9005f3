// Stand-in for the NewPipe-style extractor (not served by Maven Central): one downloader
// request, fixed from its builder.
package request;

import java.util.Map;

import builder.RequestBuilder;
import locale.LocaleInfo;

public final class HttpRequest {

    public final String httpMethod;
    public final String url;
    public final Map headers;
    public final byte[] dataToSend;
    public final LocaleInfo localization;

    public HttpRequest(RequestBuilder builder) {
        this.httpMethod = builder.httpMethod;
        this.url = builder.url;
        this.headers = builder.headers;
        this.dataToSend = builder.dataToSend;
        this.localization = builder.localization;
    }
}

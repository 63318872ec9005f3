// Stand-in for the NewPipe-style extractor (not served by Maven Central): the builder of
// a downloader request.
package builder;

import java.util.LinkedHashMap;
import java.util.Map;

import locale.LocaleInfo;

public final class RequestBuilder {

    public String httpMethod;
    public String url;
    public final Map headers = new LinkedHashMap();
    public byte[] dataToSend;
    public LocaleInfo localization;

    /** The argument is a marker and carries nothing. */
    public RequestBuilder(int marker) {
    }
}

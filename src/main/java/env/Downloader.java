package env;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpResponse;
import locale.LocaleInfo;
import runtime.RuntimeConfig;

/** The extractor's HTTP downloader: GET and JSON POST over execute. */
public abstract class Downloader {

    public HttpResponse get(String s) throws exceptions.RequestFailedException, IOException {
        LocaleInfo preferredLocale = RuntimeConfig.localeInfo;
        // Uses the default locale when no preferred one is set.
        return get(s, null, preferredLocale == null ? LocaleInfo.DEFAULT : preferredLocale);
    }

    public HttpResponse get(String url, Map map,
            LocaleInfo localization) throws exceptions.RequestFailedException, IOException {
        builder.RequestBuilder requestBuilder = new builder.RequestBuilder(2);
        requestBuilder.httpMethod = "GET";
        requestBuilder.url = url;
        LinkedHashMap headers = (LinkedHashMap) requestBuilder.headers;
        // Cleared first so only the caller's headers are sent. A null map sends none.
        headers.clear();
        if (map != null) {
            headers.putAll(map);
        }
        requestBuilder.localization = localization;
        return execute(new request.HttpRequest(requestBuilder));
    }

    public HttpResponse postWithContentTypeJson(String url, Map map, byte[] body,
            LocaleInfo localization) throws exceptions.RequestFailedException, IOException {
        // The caller's map is copied, not modified. Content-Type is put last, so it replaces a
        // caller value under the same key.
        HashMap requestHeaders = new HashMap<>();
        if (map != null) {
            requestHeaders.putAll(map);
        }
        requestHeaders.put("Content-Type", Collections.singletonList("application/json"));
        builder.RequestBuilder requestBuilder = new builder.RequestBuilder(2);
        requestBuilder.httpMethod = "POST";
        requestBuilder.url = url;
        requestBuilder.dataToSend = body;
        LinkedHashMap headers = (LinkedHashMap) requestBuilder.headers;
        headers.clear();
        headers.putAll(requestHeaders);
        requestBuilder.localization = localization;
        return execute(new request.HttpRequest(requestBuilder));
    }

    public abstract HttpResponse execute(request.HttpRequest httpRequest)
            throws exceptions.RequestFailedException, IOException;
}

package env;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpResponse;
import locale.LocaleInfo;
import runtime.RuntimeConfig;

/** The HTTP downloader role of com.bumptech.glide.CompatUtils: GET and JSON POST over execute. */
public abstract class Environment {

    public HttpResponse oOo0oO0o0O0O0Oo0(String s) throws exceptions.RequestFailedException, IOException {
        LocaleInfo preferredLocale = RuntimeConfig.localeInfo;
        // Uses the default locale when no preferred one is set.
        return oOoO0OoO0oOo0oOo(s, null, preferredLocale == null ? LocaleInfo.DEFAULT : preferredLocale);
    }

    public HttpResponse oOoO0OoO0oOo0oOo(String url, Map map,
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
        return OoOoO0O0o0oOoO0O(new request.HttpRequest(requestBuilder));
    }

    public HttpResponse oOoOoO0O0o0O0o0o(String url, Map map, byte[] body,
            LocaleInfo localization) throws exceptions.RequestFailedException, IOException {
        // The caller's map is copied, not modified. Content-Type is put last, so it replaces a
        // caller value under the same key.
        HashMap map1 = new HashMap<>();
        if (map != null) {
            map1.putAll(map);
        }
        map1.put("Content-Type", Collections.singletonList("application/json"));
        builder.RequestBuilder requestBuilder = new builder.RequestBuilder(2);
        requestBuilder.httpMethod = "POST";
        requestBuilder.url = url;
        requestBuilder.dataToSend = body;
        LinkedHashMap headers = (LinkedHashMap) requestBuilder.headers;
        headers.clear();
        headers.putAll(map1);
        requestBuilder.localization = localization;
        return OoOoO0O0o0oOoO0O(new request.HttpRequest(requestBuilder));
    }

    public abstract HttpResponse OoOoO0O0o0oOoO0O(request.HttpRequest p0)
            throws exceptions.RequestFailedException, IOException;
}

/*
 * execute turns an HttpRequest into an OkHttp request and runs it synchronously on the shared
 * client. It copies the headers, adds Accept-Language from the request's locale unless the caller
 * set one, and attaches the data as a JSON body when present. The result carries the status, the
 * headers as a multimap, the body text and the final url.
 */
package env;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import http.HttpResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import request.HttpRequest;

/** The app's downloader: runs the extractor's requests on OkHttp. */
public final class OkHttpDownloader extends Downloader {

    public static final OkHttpDownloader instance = new OkHttpDownloader();

    public final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse execute(HttpRequest request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.url);
        for (Object entry : request.headers.entrySet()) {
            Map.Entry<String, List<String>> header = (Map.Entry<String, List<String>>) entry;
            builder.removeHeader(header.getKey());
            // An empty value list for a key sends no header for that key.
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }
        // Only the key is checked, so a caller's Accept-Language entry wins even when its list is
        // empty.
        if (request.localization != null && !request.headers.containsKey("Accept-Language")) {
            builder.header("Accept-Language", request.localization.code());
        }
        // With no data the body is null, so a GET is sent without a body.
        RequestBody body = request.dataToSend == null ? null : RequestBody.create(request.dataToSend, MediaType.parse("application/json"));
        builder.method(request.httpMethod, body);
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            // The body is read into a string before try-with-resources closes the response. The
            // url comes from the final request, after any redirects OkHttp followed.
            return new HttpResponse(response.code(), response.headers().toMultimap(),
                    responseBody == null ? "" : responseBody.string(), response.request().url().toString());
        }
    }
}

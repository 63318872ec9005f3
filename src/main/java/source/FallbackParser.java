/*
 * Resolves any http(s) URL by sending a HEAD request through the shared OkHttp client and
 * returning the final URL after redirects. stop() cancels the call in flight from another thread.
 */
package source;

import java.io.IOException;

import env.OkHttpDownloader;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import parse.UrlParser;

/** Any other http(s) page: plays the URL that its redirects end at. */
public final class FallbackParser implements UrlParser {

    private volatile Call call;

    @Override
    public boolean matches(String url, String host) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    @Override
    public String fetch(String url) throws IOException {
        // Stored in a volatile field so that stop() on another thread sees the latest call.
        call = OkHttpDownloader.instance.client.newCall(new Request.Builder().url(url).head().build());
        try (Response response = call.execute()) {
            // The final request's URL reflects any redirects followed; try-with-resources closes
            // the response.
            return response.request().url().toString();
        }
    }

    @Override
    public void stop() {
        // Read once into a local so the null check and cancel act on the same call.
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }
}

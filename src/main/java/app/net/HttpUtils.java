/*
 * Opens HTTP GET connections for the video downloader and holds its cache folder setting.
 * getConnection configures a connection, sends the request and hands it back with the response
 * already received; callers read it and then release it with disconnect, and closeQuietly closes
 * streams without raising errors.
 */
package app.net;

import com.tornerix.android.tv.App;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** The video downloader's HTTP connections and its cache folder. */
public final class HttpUtils {
    /**
     * Built when the class loads, from the application's cache folder.
     */
    public static final Config config = new Config(App.get().getCacheDir());

    public static final class Config {
        public final File cacheDir;

        public Config(File cacheDir) {
            this.cacheDir = cacheDir;
        }
    }

    /** Opens a GET of the url with the headers and waits for its response (redirects followed or not). */
    public static HttpURLConnection getConnection(String url, Map<String, String> headers, boolean followRedirects) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Reading the code sends the request, so connect and read failures, each bounded by 15
        // seconds, surface here as IOException.
        connection.getResponseCode();
        return connection;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }
}

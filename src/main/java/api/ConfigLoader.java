package api;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;

import java.io.IOException;

import callback.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tasks.CallbackTask;

/** Reads a config's url into its json, saves it and reports to the callback on the main thread. */
public class ConfigLoader {

    /** The app's one OkHttp client, shared with the downloads and the extractor's requests. */
    public static final OkHttpClient client = env.OkHttpDownloader.instance.client;

    public final Config config;

    public ConfigLoader(Config config) {
        this.config = config;
    }

    public static String fetch(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            return response.body().string();
        }
    }

    public void load(Callback callback) {
        try {
            config.json(fetch(config.getUrl())).update();
            store();
            App.post(new CallbackTask(callback, 4));
        } catch (Exception e) {
            App.post(new ErrorTask(callback, e, 3));
        }
    }

    /** Stores what the loaded json holds for its type, before the callback reports. */
    protected void store() {
    }
}

package com.bumptech.glide.manager;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import api.ConfigLoader;
import config.ConfigStore;
import okhttp3.Request;
import okhttp3.Response;

public class OoOo0OoO0OoO0oO0_2 {

    // Wall-config loader role (issue 10): the executor of the running load and the wall config.
    public Executor oOoOoOo0O0O0oO0o;
    public Object oOoOoOo0oOo0o0oO;

    /** Fetches the wall config's url into the cached wallpaper file; throws when it has none or the fetch fails. */
    public static void oOoOoOo0O0O0oO0o() throws IOException {
        OoOo0OoO0OoO0oO0_2 loader = ConfigStore.loader;
        loader.oOoOoOo0oOo0o0oO = new ConfigStore(2).getConfig();
        String url = ((Config) loader.oOoOoOo0oOo0o0oO).getUrl();
        if (url == null || url.isEmpty()) throw new IOException("no wall config url");
        File file = new File(App.get().getFilesDir(), "wallpaper_cache");
        try (Response response = ConfigLoader.client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        }
    }
}

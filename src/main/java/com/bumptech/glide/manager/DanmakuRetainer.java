package com.bumptech.glide.manager;

import app.player.TrackSearcher;
import layout.DanmakuList;
import layout.DanmakuDisplay;
import listener.AdvanceListener;
import model.DanmakuItem;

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

public abstract class DanmakuRetainer {
    // Lays comments out top-down in free lines.
    /** Set to stop a walk of the comments on screen. */
    public boolean cancelled;
    public final DanmakuList visible;
    public final TrackSearcher searcher = new TrackSearcher(this);

    public DanmakuRetainer(int sort) {
        visible = new DanmakuList(sort);
    }

    /** Whether the comment laid out at top crosses the display's vertical edge. */
    public abstract boolean crossesEdge(DanmakuItem item, DanmakuDisplay disp, float top, DanmakuItem first);

    /** Lays the comment out in the first line whose comment it will not hit, else below the ones it hits. */
    public void layOut(DanmakuItem item, DanmakuDisplay disp, AdvanceListener listener) {
        if (item.isClosed()) return;
        boolean shown = item.isShown();
        float top = shown ? item.getTop() : disp.getTop();
        int lines = 0;
        boolean willHit = !shown && !visible.isEmpty();
        DanmakuItem removed = null;
        if (!shown) {
            cancelled = false;
            TrackSearcher s = searcher;
            s.timeline = disp;
            s.head = item;
            visible.walk(s);
            lines = s.count;
            if (s.pending != null) {
                removed = s.pending;
                top = removed.getTop();
                willHit = false;
            } else if (s.best != null) {
                top = s.best.getBottom() + disp.spacing.margin;
            }
            if (crossesEdge(item, disp, top, s.first)) {
                // No room below: the line that frees first.
                removed = s.candidate;
                top = removed != null ? removed.getTop() : disp.getTop();
            }
        }
        if (listener != null && listener.onAdvance(item, lines, willHit)) return;
        item.markShown();
        item.place(disp, top);
        if (!shown) {
            visible.remove(removed);
            visible.push(item);
        }
    }

    /** Stops a running walk and forgets the comments on screen. */
    public void clear() {
        cancelled = true;
        visible.flush();
    }

    // The executor of the running wall-config load, and the wall config.
    public Executor oOoOoOo0O0O0oO0o;
    public Object config;

    /** Fetches the wall config's url into the cached wallpaper file; throws when it has none or the fetch fails. */
    public static void fetchWallpaper() throws IOException {
        DanmakuRetainer loader = ConfigStore.loader;
        loader.config = new ConfigStore(2).getConfig();
        String url = ((Config) loader.config).getUrl();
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

package download;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The download queue: its callback and the screens that follow it; message 100 tells them to refresh. */
public final class DownloadQueue {
    private static DownloadQueue instance;

    public Object callback;
    public final List<Object> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 100) return false;
        for (Object listener : new ArrayList<>(get().listeners)) ((Runnable) listener).run();
        return true;
    });

    public static synchronized DownloadQueue get() {
        if (instance == null) instance = new DownloadQueue();
        return instance;
    }
}

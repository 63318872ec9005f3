package download;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shared.ObjectHolder;

/**
 * The download queue: its callback and the screens that follow it (message 100 tells them to
 * refresh), its tasks in the order they were queued, and the counts over them.
 */
public final class DownloadQueue {
    private static DownloadQueue instance;

    public Object callback;
    public final List<Object> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 100) return false;
        for (Object listener : new ArrayList<>(get().listeners)) ((Runnable) listener).run();
        return true;
    });

    // the queue's tasks and their counts
    public final CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    public final ObjectHolder counts = new ObjectHolder(0, tasks);

    public static synchronized DownloadQueue get() {
        if (instance == null) instance = new DownloadQueue();
        return instance;
    }
}

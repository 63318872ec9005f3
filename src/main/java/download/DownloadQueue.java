package download;

import java.util.concurrent.CopyOnWriteArrayList;

import shared.ObjectHolder;

/** The download queue: its tasks, in the order they were queued, and the counts over them. */
public final class DownloadQueue {
    private static DownloadQueue instance;

    // issue 14: the queue's tasks and their counts
    public final CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    public final ObjectHolder counts = new ObjectHolder(0, tasks);

    public static synchronized DownloadQueue get() {
        if (instance == null) instance = new DownloadQueue();
        return instance;
    }
}

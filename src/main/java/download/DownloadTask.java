package download;

import android.content.Context;

import java.util.Map;

import app.request.RequestOptions;

/**
 * A download: the downloader (get) queues one task per download call. States -1 and 1 count as
 * queued, 2 and 3 as downloading; 4 is complete.
 */
public class DownloadTask {
    private static DownloadTask downloader;

    public String url;
    public String fileName;
    public Map headers;
    public String extra;
    public String filePath;
    public RequestOptions options;
    public int state = -1;
    public long totalSize;

    public static synchronized DownloadTask get(Context context) {
        if (downloader == null) {
            downloader = new DownloadTask();
        }
        return downloader;
    }

    /** Queues a new task for the url (state -1); nothing here runs the queue's tasks. */
    public DownloadTask download(String url, String fileName, Map headers, String extra, String filePath,
                                 RequestOptions options, boolean start) {
        DownloadTask task = new DownloadTask();
        task.url = url;
        task.fileName = fileName;
        task.headers = headers;
        task.extra = extra;
        task.filePath = filePath;
        task.options = options;
        DownloadQueue.get().tasks.add(task);
        return task;
    }

    public void onComplete() {
        state = 4;
    }
}

package download;

import android.content.Context;
import android.util.Log;

import com.tornerix.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import app.request.RequestOptions;
import env.OkHttpDownloader;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A download: the downloader (get) queues one task per download call. States -1 and 1 count as
 * queued, 2 and 3 as downloading; 4 is complete. A started task fetches its url into
 * filePath/fileName; each change sends the queue's message 100.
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
    public int progress;

    public static synchronized DownloadTask get(Context context) {
        if (downloader == null) {
            downloader = new DownloadTask();
        }
        return downloader;
    }

    /** Queues a new task for the url (state -1) and fetches it on the app's executor. */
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
        App.execute(task::fetch);
        return task;
    }

    /** State 2 with total size and progress while the file is written; complete when whole, back to -1 on failure. */
    void fetch() {
        state = 2;
        changed();
        try (Response response = OkHttpDownloader.instance.client.newCall(new Request.Builder().url(url)
                .headers(Headers.of((Map<String, String>) headers)).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            totalSize = response.body().contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(new File(filePath, fileName))) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (totalSize > 0) progress = (int) (done * 100 / totalSize);
                    changed();
                }
            }
            progress = 100;
            onComplete();
        } catch (Exception e) {
            Log.e("video_downloader", "download failed: " + url, e);
            state = -1;
            changed();
        }
    }

    /** Sends the queue's message 100 unless one is still pending, which will read this change too. */
    private static void changed() {
        DownloadQueue queue = DownloadQueue.get();
        if (!queue.handler.hasMessages(100)) queue.handler.sendEmptyMessage(100);
    }

    public void onComplete() {
        state = 4;
        changed();
    }
}

package discovery;

import com.google.gson.Gson;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Device;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import tasks.ActionTask;
import dialog.DeviceListener;
import env.OkHttpDownloader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds the app's servers on the LAN: asks each address for its device and hands each answer to
 * the listener on the main thread (ActionTask kind 22). ActionTask kind 21 starts a scan.
 */
public final class DeviceScanner {
    public DeviceListener listener;
    private final OkHttpClient client = OkHttpDownloader.instance.client.newBuilder()
            .connectTimeout(500, TimeUnit.MILLISECONDS).readTimeout(2, TimeUnit.SECONDS).build();

    public DeviceScanner(DeviceListener listener) {
        this.listener = listener;
    }

    /** Scans the addresses (http://host:port) in the background; waits until every one answered or failed. */
    public void scan(List<String> addresses) {
        ExecutorService pool = Executors.newFixedThreadPool(16);
        for (String address : addresses) pool.execute(() -> probe(address));
        pool.shutdown();
        try {
            pool.awaitTermination(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void probe(String address) {
        try (Response response = client.newCall(new Request.Builder().url(address + "/device").build()).execute()) {
            if (!response.isSuccessful()) return;
            Device device = new Gson().fromJson(response.body().string(), Device.class);
            if (device == null || device.uuid == null) return;
            device.ip = address;
            App.post(new ActionTask(this, device, 22));
        } catch (Exception ignored) {
            // No server of the app at this address.
        }
    }
}

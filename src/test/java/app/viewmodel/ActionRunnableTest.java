/*
 * Tests ActionRunnable, whose constructors take different argument combinations, most ending with
 * an integer selector, and whose run does the matching work. Cases parse URLs served by a local
 * HttpServer into VideoInfo and start downloads that land in DownloadQueue and show in
 * DownloadActivity. Others post site-load results into SiteViewModel and drive library hooks:
 * futures, media3 event dispatchers, fragment special effects and UPnP subscription changes. heard
 * collects what the ParserListener receives. The polling helper and the executor shutdown wait for
 * work that finishes off the test thread.
 */
package app.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.VideoCallback;
import app.effects.EffectsInfo;
import app.model.VideoInfo;
import app.parser.ParserListener;
import app.upnp.SubscriptionHolder;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.fragment.SiteFragment;

import download.DownloadQueue;
import download.DownloadTask;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.support.lastchange.EventedValue;
import org.jupnp.model.gena.GENASubscription;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    private final List<Object> heard = new ArrayList<>();
    /**
     * onSuccess records the VideoInfo followed by its headers, and onFailed records only the
     * exception message, so heard.get(0) is either a VideoInfo or a String.
     */
    private final ParserListener listener = new ParserListener() {
        @Override
        public void onSuccess(VideoInfo info, Map headers) {
            heard.add(info);
            heard.add(headers);
        }

        @Override
        public void onFailed(Exception e) {
            heard.add(e.getMessage());
        }
    };

    /**
     * Sends a fixed 200 response; with HttpServer a length of 0 means chunked encoding, so chunked
     * responses carry no Content-Length.
     */
    private static void serve(HttpServer server, String path, String type, byte[] body, boolean chunked) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, chunked ? 0 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Clears heard first so each call sees only its own result. It then runs the parse with a
     * callback carrying a Referer header and returns the first thing heard, which must already be
     * there when run returns.
     */
    private Object parse(String url, String cover) {
        VideoInfo info = new VideoInfo();
        info.url = url;
        info.coverUrl = cover;
        info.fileName = "clip";
        heard.clear();
        new ActionRunnable(null, info, new VideoCallback(listener, Map.of("Referer", "r")), Map.of()).run();
        return heard.get(0);
    }

    @Test
    public void videoInfoParse() throws Exception {
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve(server, "/cover", "image/jpeg", new byte[]{7, 7, 7}, false);
        serve(server, "/file", "video/mp4", new byte[1234], false);
        serve(server, "/stream", "video/mp4", new byte[10], true);
        // A master playlist with a single variant at low/index. That media playlist lists a.ts at
        // 4.0 s and b.ts at 2.5 s, so the expected duration is 4.0 + 2.5 = 6.5. Segment URLs
        // resolve against /low/, giving /low/b.ts.
        serve(server, "/master", "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nlow/index\n".getBytes(), false);
        serve(server, "/low/index", "text/plain", "#EXTM3U\n#EXTINF:4.0,\na.ts\n#EXTINF:2.5,\nb.ts\n#EXT-X-ENDLIST\n".getBytes(), false);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            VideoInfo file = (VideoInfo) parse(base + "/file", base + "/cover");
            // The length comes from the Content-Length of 1234. The cover's three bytes are saved
            // in the cache as clip.jpg, named after fileName, and the headers reach the listener
            // unchanged.
            assertEquals(1234, file.totalLength);
            assertEquals(Map.of("Referer", "r"), heard.get(1));
            File cover = new File(App.get().getCacheDir(), "clip.jpg");
            assertEquals(cover.getAbsolutePath(), file.coverPath);
            assertEquals(3, cover.length());

            // A chunked response gives no length to read, so the parse fails with this message.
            assertEquals("File Length Cannot be fetched", parse(base + "/stream", null));

            VideoInfo hls = (VideoInfo) parse(base + "/master", null);
            assertEquals("m3u8", hls.videoType);
            assertEquals(base + "/low/b.ts", hls.playlist.segments.get(1).url);
            assertEquals(6.5f, hls.playlist.duration, 0f);

            // A URL with a scheme other than http fails with the schema message.
            assertEquals("Cannot parse the request resource's schema", parse("ftp://127.0.0.1/file", null));
        } finally {
            server.stop(0);
        }
        // Once the server has stopped, the same URL cannot be reached, which gives the connection
        // failure message.
        assertEquals("Create connection failed", parse(base + "/file", null));
    }

    /**
     * Queues a download into the cache directory and runs it with selector 11; the test later
     * waits on App's executor for the transfer to end.
     */
    private static void start(String url, String fileName) {
        DownloadTask queued = new DownloadTask();
        queued.url = url;
        queued.fileName = fileName;
        queued.filePath = App.get().getCacheDir().getPath();
        new ActionRunnable(queued, Map.of(), "extra", 11).run();
    }

    @Test
    public void downloadStartFetchesTheFileAndTheScreenListsIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve(server, "/v.mp4", "video/mp4", new byte[]{1, 2, 3}, false);
        server.start();
        // Opening and closing a ServerSocket gives a local port with nothing listening, so the
        // second download fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        List<DownloadTask> tasks = DownloadQueue.get().tasks;
        tasks.clear();
        start("http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4", "v.mp4");
        start("http://127.0.0.1:" + closed.getLocalPort() + "/w.mp4", "w.mp4");
        // Shutting the executor down and awaiting termination waits up to ten seconds for both
        // transfers to end before their results are read.
        App.get().executor.shutdown();
        assertTrue(App.get().executor.awaitTermination(10, TimeUnit.SECONDS));
        server.stop(0);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(App.get().getCacheDir(), "v.mp4").toPath()));
        // The served download ends in state 4 with its three bytes written; the failed one ends in
        // state -1 with no file left. The counts show none downloading and one queued.
        assertEquals(4, tasks.get(0).state);
        assertEquals(-1, tasks.get(1).state);
        assertFalse(new File(App.get().getCacheDir(), "w.mp4").exists());
        assertEquals(0, DownloadQueue.get().counts.countDownloading());
        assertEquals(1, DownloadQueue.get().counts.countQueued());

        Intent intent = new Intent(App.get(), DownloadActivity.class);
        assertNotNull(App.get().getPackageManager().resolveActivity(intent, 0));
        // The activity must be declared for resolveActivity to find it. After setup the main
        // looper is idled so the list binds its rows, and the first row reads the file name plus
        // its percent.
        ViewGroup content = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get().findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) content.getChildAt(0);
        assertEquals("v.mp4 100%", ((TextView) list.getChildAt(0)).getText().toString());
    }

    /**
     * Polls for at most about five seconds, idling the main looper between checks, and returns
     * null if no result was posted.
     */
    private static Result await(SiteViewModel model) throws InterruptedException {
        for (int i = 0; i < 500 && model.result.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.result.getValue();
    }

    @Test
    public void siteLoadPostsAResult() throws Exception {
        Site site = new Site();
        site.name = "demo";
        SiteFragment fragment = new SiteFragment();
        // Selector 9 with a SiteFragment and 10 with a VideoActivity both load through that
        // object's viewModel. A site with no loader for the key posts a Result whose msg is "name:
        // no loader for key".
        new ActionRunnable(fragment, site, "key", 9).run();
        assertEquals("demo: no loader for key", await(fragment.viewModel).msg);

        VideoActivity activity = new VideoActivity();
        new ActionRunnable(activity, site, "key", 10).run();
        assertEquals("demo: no loader for key", await(activity.viewModel).msg);

        SiteViewModel failing = new SiteViewModel();
        // A task that throws still posts a Result, with a null msg, so result is not left unset.
        failing.execute(() -> {
            throw new IllegalStateException("boom");
        });
        assertNull(await(failing).msg);
        Result found = new Result();
        SiteViewModel loading = new SiteViewModel();
        // A task that returns normally has its result posted, and the posted value equals the one
        // returned.
        loading.execute(() -> found);
        assertEquals(found, await(loading));
    }

    @Test
    public void libraryKindsAndLastChange() throws Exception {
        SettableFuture<Object> done = SettableFuture.create();
        List<String> ran = new ArrayList<>();
        // Selector 5 runs the Runnable and completes the future with the given value.
        new ActionRunnable(done, (Runnable) () -> ran.add("ran"), "value", 5).run();
        assertEquals("value", done.get());
        assertEquals(List.of("ran"), ran);

        SettableFuture<Object> tripled = SettableFuture.create();
        AsyncFunction<Integer, Object> triple = x -> Futures.immediateFuture(x * 3);
        // Selector 4 applies the async function to the input future's value 2 and completes the
        // output with 2 * 3 = 6.
        new ActionRunnable(Futures.immediateFuture(2), tripled, triple, 4).run();
        assertEquals(6, tripled.get());

        // withParameters(4, null) makes 4 the window index that the listener receives along with
        // selector 7's error.
        DrmSessionEventListener.EventDispatcher drm = new DrmSessionEventListener.EventDispatcher().withParameters(4, null);
        new ActionRunnable(drm, new DrmSessionEventListener() {
            @Override
            public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId id, Exception error) {
                ran.add(windowIndex + " " + error.getMessage());
            }
        }, new Exception("no key"), 7).run();
        assertEquals("4 no key", ran.get(1));

        AudioRendererEventListener.EventDispatcher audio = new AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()),
                new AudioRendererEventListener() {
                    @Override
                    public void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
                        ran.add(format.sampleMimeType);
                    }
                });
        // The audio dispatcher delivers through its main-looper handler, so the looper is idled
        // before the MIME type is checked.
        new ActionRunnable(audio, new Format.Builder().setSampleMimeType("audio/mp4a-latm").build(), null, 6).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("audio/mp4a-latm", ran.get(2));

        View view = new View(RuntimeEnvironment.getApplication());
        // getView is overridden so the fragment has a view without ever being attached.
        Fragment fragment = new Fragment() {
            @Override
            public View getView() {
                return view;
            }
        };
        // An operation whose final state is GONE. Selector 2 must apply that state to the
        // fragment's view and remove the operation from the awaiting list.
        SpecialEffectsController.Operation operation = new SpecialEffectsController.Operation(
                SpecialEffectsController.Operation.State.GONE, SpecialEffectsController.Operation.LifecycleImpact.NONE, fragment, new CancellationSignal());
        List<Object> awaiting = new ArrayList<>(List.of(operation));
        new ActionRunnable(awaiting, operation, null, 2).run();
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(awaiting.isEmpty());
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // executeOperations does nothing because only the special effect's completion is checked.
        // markStartedSpecialEffect registers the signal, and after selector 3 runs the operation
        // must be complete.
        SpecialEffectsController controller = new SpecialEffectsController(container) {
            @Override
            public void executeOperations(List<Operation> operations, boolean isPop) {
            }
        };
        CancellationSignal effect = new CancellationSignal();
        operation.markStartedSpecialEffect(effect);
        new ActionRunnable(controller, view, new EffectsInfo(operation, effect), 3).run();
        assertTrue(operation.isComplete());

        // The subscription's callbacks are left empty because only its id is used. Selector 13
        // passes the id and the evented value to the holder's callback, giving "uuid:sub PLAYING".
        GENASubscription subscription = new GENASubscription(null) {
            @Override
            public void established() {
            }

            @Override
            public void eventReceived() {
            }
        };
        subscription.setSubscriptionId("uuid:sub");
        EventedValue<String> state = new EventedValue<>("PLAYING");
        SubscriptionHolder holder = new SubscriptionHolder((id, value) -> ran.add(id + " " + value.getValue()));
        new ActionRunnable(holder, subscription, state, 13).run();
        assertEquals("uuid:sub PLAYING", ran.get(3));
    }
}

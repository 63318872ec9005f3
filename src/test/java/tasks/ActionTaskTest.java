/*
 * Runs ActionTask directly in many kinds, each picked by the last constructor argument, and checks
 * the effect on the activities, files, queues, dialogs, toasts and listeners passed in. Further
 * tests cover a barcode result travelling from DecodeCallback back to the calling activity, the
 * subtitle size dialog from the live and video screens, and a LAN device scan against local
 * HttpServer instances. The tests reuse serve and await from SettingFragmentTest and close the
 * database after each test in the same way.
 */
package tasks;

import static com.tornerix.android.tv.ui.fragment.SettingFragmentTest.await;
import static com.tornerix.android.tv.ui.fragment.SettingFragmentTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.ui.SubtitleView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.fragment.ContentFragment;
import com.xunlei.downloadlib.XLTaskHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import capture.DecodeCallback;
import device.DeviceList;
import discovery.DeviceScanner;
import download.DownloadQueue;
import download.TaskInfo;
import event.RefreshEvent;
import prefs.Prefs;
import queue.Job;
import scanner.FrameData;
import scanner.FrameImage;
import scanner.CaptureManager;
import scanner.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class ActionTaskTest {

    /**
     * Filled by onRefresh while this test object is registered on the default EventBus.
     */
    public final List<RefreshEvent> refreshes = new ArrayList<>();

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes.add(event);
    }

    @After
    public void closeDatabase() {
        AppDatabase.get().close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
    }

    /**
     * Builds a download entry with only url and progress set.
     */
    private static TaskInfo task(String url, int progress) {
        TaskInfo info = new TaskInfo();
        info.url = url;
        info.progress = progress;
        return info;
    }

    @Test
    public void appCasesRunTheirJobs() throws IOException {
        Dispatcher dispatcher = new Dispatcher();
        boolean[] ran = {false};
        Job job = new Job("j", () -> ran[0] = true);
        // Kind 0 runs the job, and the dispatcher then lists it as finished.
        new ActionTask(dispatcher, job, 0).run();
        assertTrue(ran[0] && dispatcher.finished.contains(job));

        File file = new File(App.get().getCacheDir(), "js/m.js");
        // Kind 14 writes the bytes to the given file, here under a js subdirectory of the cache.
        new ActionTask(file, new byte[]{7}, 14).run();
        assertEquals(7, Files.readAllBytes(file.toPath())[0]);

        // Clearing the shared download queue first leaves the adapter with only the two items
        // added below.
        DownloadQueue.get().tasks.clear();
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        downloads.adapter.items.add(task("a", 0));
        downloads.adapter.items.add(task("b", 0));
        // Kind 16 copies progress 50 onto the item with the same url, a, and leaves b at 0.
        new ActionTask(downloads, task("a", 50), 16).run();
        assertEquals(50, downloads.adapter.items.get(0).progress);
        assertEquals(0, downloads.adapter.items.get(1).progress);

        XLTaskHelper helper = new XLTaskHelper();
        // Kind 15 removes the task that addTask just created.
        new ActionTask(helper, helper.addTask("magnet:?xt=1"), 15).run();
        assertTrue(helper.tasks.isEmpty());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContentFragment content = new ContentFragment();
        home.getSupportFragmentManager().beginTransaction().add(content, "content").commitNow();
        // Kind 20 sets the fragment's text view.
        new ActionTask(content, "text", 20).run();
        assertEquals("text", content.text.getText().toString());
        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Two identical landscape changes in a row post only one RefreshEvent.
        EventBus.getDefault().register(this);
        new ActionTask(home, landscape, 17).run();
        new ActionTask(home, landscape, 17).run();
        EventBus.getDefault().unregister(this);
        assertEquals(1, refreshes.size());

        EditText edit = new EditText(home);
        home.setContentView(edit);
        edit.requestFocus();
        // Kind 23 shows the soft keyboard for the focused edit text.
        new ActionTask(home.getSystemService(InputMethodManager.class), edit, 23).run();
        assertTrue(shadowOf(home.getSystemService(InputMethodManager.class)).isSoftInputVisible());

        // Kind 26 toasts the message it is given.
        new ActionTask(new callback.Callback(0) { }, "failed", 26).run();
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        // A progress dialog is shown first, so the test can see kind 28 dismiss it after toasting
        // the exception's message.
        android.support.v4.media.session.Notify.showProgress(home);
        new ActionTask(null, new IOException("disk full"), 28).run();
        assertEquals("disk full", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The default kind schedules the profile install 5 to 6 s out.
        new ActionTask(null, home, 99).run();
        // The delay is the main looper's last scheduled run time minus the current uptime.
        long delay = shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - android.os.SystemClock.uptimeMillis();
        assertTrue(delay >= 5000 && delay < 6000);

        ConditionVariable opened = new ConditionVariable();
        // Kind 3 opens the condition variable.
        new ActionTask(home, opened, 3).run();
        assertTrue(opened.isOpen());
        String[] released = {null};
        // Kind 9 reports a decoder release through the event dispatcher, whose listener records
        // the decoder name.
        new ActionTask(new AudioRendererEventListener.EventDispatcher(new android.os.Handler(Looper.getMainLooper()), new AudioRendererEventListener() {
            @Override
            public void onAudioDecoderReleased(String decoderName) {
                released[0] = decoderName;
            }
        }), "aac", 9).run();
        assertEquals("aac", released[0]);
    }

    @Test
    public void barcodeResultGoesBackToTheCallerWithItsImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result result = new Result("hello", new byte[]{1}, null, BarcodeFormat.QR_CODE);
        // An NV21 frame of 4 by 4 pixels needs 4*4*3/2 = 24 bytes; 90 is the rotation passed with
        // it.
        FrameData frame = new FrameData(new FrameImage(new byte[4 * 4 * 3 / 2], 4, 4), ImageFormat.NV21, 90);
        new DecodeCallback(new CaptureManager(activity, true)).barcodeResult(new ScanResult(result, frame));
        // Idling lets the result delivery posted to the main looper run before the activity's
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("hello", intent.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", intent.getStringExtra("SCAN_RESULT_FORMAT"));
        // The result carries the text, the format name and the path of a saved image file, and the
        // activity is finishing.
        assertTrue(new File(intent.getStringExtra("SCAN_RESULT_IMAGE_PATH")).exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subtitleDialogIsFullscreenFromLiveAndFollowsTheVideoScreen() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        SubtitleView view = new SubtitleView(live);
        // Kind 18 from LiveActivity shows the subtitle dialog with FLAG_FULLSCREEN set.
        new ActionTask(live, view, 18).run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The live screen's timer is cancelled before the dialog row is clicked.
        live.timer.cancel();
        // Choosing row 2 stores subtitle_size 2, where the default read back is 1.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals(2, Prefs.getInt("subtitle_size", 1));

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Kind 19 from VideoActivity shows the dialog without the fullscreen flag.
        new ActionTask(video, view, 19).run();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void lanScanFindsTheGivenAndTheSubnetServers() throws Exception {
        String answer = "{\"uuid\":\"%s\",\"name\":\"Box\"}";
        HttpServer given = serve("127.0.0.1", 0, String.format(answer, "u1"));
        HttpServer subnet = serve("127.0.0.2", 9978, String.format(answer, "u2"));
        Prefs.put("127.0.0.1", "ip");
        DeviceList devices = new DeviceList();
        DeviceScanner scanner = new DeviceScanner(devices);
        ArrayList<String> addresses = new ArrayList<>(List.of("http://127.0.0.1:" + given.getAddress().getPort()));
        // Kind 21 runs the scan on its own thread while await pumps the main looper.
        new Thread(new ActionTask(scanner, addresses, 21)).start();
        await(() -> devices.devices.size() == 2);
        given.stop(0);
        subnet.stop(0);
        // The subnet box is recorded with its address and port 9978.
        assertEquals("http://127.0.0.2:9978", devices.devices.stream().filter(d -> d.uuid.equals("u2")).findFirst().get().ip);
    }
}

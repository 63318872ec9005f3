/*
 * Drives TaskRunner, which picks an action by its integer case number and applies it to the object
 * passed in, and checks each case's visible effect under Robolectric. Further tests cover hint
 * rotation, the download screen's link to its queue, the home screen's back-press timeout, camera
 * refocus and torch, and several library pieces. Work posted to the main looper runs only when
 * idle() or idleFor advances it, so each asynchronous effect is asserted after that.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import androidx.activity.FullyDrawnReporter;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.FontRequestLoader;
import androidx.core.provider.FontRequest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.adapter.ContentAdapter;
import com.tornerix.android.tv.ui.fragment.DetailFragment;
import com.tornerix.android.tv.ui.fragment.HintFragment;
import com.tornerix.quickjs.crawler.Spider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.camera.CameraHost;
import app.camera.DispatchRunnable;
import app.camera.CameraState;
import callback.FragmentTask;
import download.DownloadQueue;
import encoder.EncoderMessage;
import encoder.EncoderSession;
import event.MessageEvent;
import processing.EncoderProcessor;
import worker.BackgroundJob;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    /**
     * Runs every task already posted to the main looper, so callbacks from the code under test
     * take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The name joins key and time, so assertions on name show which record of a key was kept.
     */
    private static History history(String key, long time) {
        History item = new History();
        item.key = key;
        item.name = key + time;
        item.time = time;
        return item;
    }

    /**
     * Collects each MessageEvent posted on the default EventBus while this test instance is
     * registered.
     */
    public final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void appCasesRunTheirJobs() throws Exception {
        ByteArrayInputStream stream = new ByteArrayInputStream(new byte[]{1, 2});
        new TaskRunner(6, stream).run();
        // The stream held 2 bytes, so 0 available afterwards shows case 6 read it to the end.
        assertEquals(0, stream.available());

        BackgroundJob job = new BackgroundJob(() -> { });
        new TaskRunner(7, job).run();
        assertTrue(job.done);

        AtomicInteger priority = new AtomicInteger();
        // Case 8 runs on its own thread, and the priority is read inside the runnable, so the
        // change shows up there without touching the test thread.
        Thread thread = new Thread(new TaskRunner(8, (Runnable) () -> priority.set(Process.getThreadPriority(Process.myTid()))));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority.get());

        EncoderProcessor processor = new EncoderProcessor(null);
        EncoderSession session = new EncoderSession(processor);
        new TaskRunner(10, session).run();
        assertTrue(processor.stopped && session.finished);

        // The test is registered only around case 11, so the first captured event is the one that
        // case posts, with type 5.
        EventBus.getDefault().register(this);
        new TaskRunner(11, new EncoderMessage("done")).run();
        EventBus.getDefault().unregister(this);
        assertEquals("done", events.get(0).message);
        assertEquals(5, events.get(0).type);

        History.sync(List.of(history("a", 5)));
        // Case 22 keeps the newer record per key. The incoming a at time 3 is older than the
        // stored a at 5, so a5 stays; a at 9 replaces it later; b is added, leaving 2 entries.
        new TaskRunner(22, List.of(history("a", 3), history("b", 1))).run();
        assertEquals("a5", History.get().get(0).name);
        new TaskRunner(22, List.of(history("a", 9))).run();
        assertEquals("a9", History.get().get(0).name);
        assertEquals(2, History.get().size());

        ContentAdapter adapter = new ContentAdapter();
        adapter.items.add("row");
        AtomicInteger changes = new AtomicInteger();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changes.addAndGet(count);
            }
        });
        // changing starts true so case 23 is seen to clear it; the single row gives one reported
        // item change.
        adapter.changing = true;
        new TaskRunner(23, adapter).run();
        assertFalse(adapter.changing);
        assertEquals(1, changes.get());

        DetailFragment detail = new DetailFragment();
        detail.notice = "Soon";
        new TaskRunner(24, new FragmentTask(detail)).run();
        assertEquals("Soon", ShadowToast.getTextOfLatestToast());

        AtomicBoolean closed = new AtomicBoolean();
        Spider spider = new Spider(() -> closed.set(true));
        new TaskRunner(27, spider).run();
        assertTrue(closed.get());
        assertNull(spider.context);
    }

    @Test
    public void hintsRotateOnceThereAreAny() {
        HintFragment fragment = new HintFragment();
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // With no hints, ten seconds pass and the text stays empty; once a hint exists, the next
        // cycle shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("", fragment.binding.hint.getText().toString());
        fragment.hints.add("hint0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("hint0", fragment.binding.hint.getText().toString());
    }

    @Test
    public void downloadScreenHooksOnTheQueueAndHomeBackResets() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        idle();
        DownloadQueue queue = DownloadQueue.get();
        assertSame(activity.callback, queue.callback);
        assertTrue(queue.listeners.contains(activity));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A back press arms exitPending, and 2 s of looper time later it is cleared again.
        home.handleBackPress();
        assertTrue(home.exitPending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.exitPending);
    }

    @Test
    public void cameraFocusesAgainAfterEachCallbackAndTheTorchCaseSetsTheTorch() {
        Camera camera = Camera.open();
        CameraHost host = new CameraHost(camera);
        host.start();
        // Each autofocus callback is followed, after the looper idles, by a new autofocus request.
        for (int i = 0; i < 2; i++) {
            assertTrue(shadowOf(camera).hasRequestedAutoFocus());
            shadowOf(camera).invokeAutoFocusCallback(true, camera);
            idle();
        }
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        Camera.CameraInfo info = new Camera.CameraInfo();
        // Registering info for camera 0 lets the camera manager open a camera under Robolectric.
        ShadowCamera.addCameraInfo(0, info);
        CameraState state = new CameraState();
        state.cameraManager = new CameraManager(App.get());
        state.cameraManager.open();
        new DispatchRunnable(0, state, true).run();
        assertTrue(state.cameraManager.isTorchOn());
    }

    @Test
    public void libraryCasesRunThroughThePublicApi() throws InterruptedException {
        float[] x = {0, 0};
        FloatPropertyCompat<float[]> property = new FloatPropertyCompat<float[]>("x") {
            @Override
            public float getValue(float[] object) {
                return object[0];
            }

            @Override
            public void setValue(float[] object, float value) {
                object[0] = value;
                // Index 1 keeps the largest value ever set, which the overshoot check reads after
                // the spring settles.
                object[1] = Math.max(object[1], value);
            }
        };
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 1F));
        SpringAnimation spring = new SpringAnimation(x, property, 100);
        spring.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The spring overshoots its end, then comes to rest on it.
        assertTrue(x[1] > 100);
        assertEquals(100, x[0], 0);
        assertFalse(spring.running);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextInputLayout layout = new TextInputLayout(home);
        EditText edit = new EditText(home);
        layout.addView(edit);
        // Measuring and laying out first clears the pending layout request, so a request seen
        // afterwards comes from case 5.
        layout.measure(100, 100);
        layout.layout(0, 0, 100, 100);
        new TaskRunner(5, layout).run();
        assertTrue(edit.isLayoutRequested());

        androidx.activity.FullyDrawnExecutor executor = new androidx.activity.FullyDrawnExecutor();
        AtomicBoolean ran = new AtomicBoolean();
        executor.execute(() -> ran.set(true));
        idle();
        assertTrue(ran.get());
        assertNull(executor.target);

        AtomicBoolean drawn = new AtomicBoolean();
        // Runnable::run executes reports on the calling thread, and the callback returns Kotlin's
        // Unit because it implements a Kotlin function type.
        FullyDrawnReporter reporter = new FullyDrawnReporter(Runnable::run, () -> {
            drawn.set(true);
            return kotlin.Unit.INSTANCE;
        });
        new TaskRunner(14, reporter).run();
        assertTrue(drawn.get() && reporter.isFullyDrawnReported());

        List<Throwable> failures = new ArrayList<>();
        // The request names a provider that cannot be resolved, so loading is expected to fail
        // once. The loop waits up to 300 x 10 ms = 3 s for that failure.
        new FontRequestLoader(home, new FontRequest("none", "none", "emoji", List.of())).load(new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
            }

            @Override
            public void onFailed(Throwable throwable) {
                failures.add(throwable);
            }
        });
        for (int i = 0; i < 300 && failures.isEmpty(); i++) Thread.sleep(10);
        assertEquals(1, failures.size());

        new TaskRunner(15, home).run();

        home.finish();
        // The first home screen is finished and a second one is taken through pause and stop. Case
        // 18 then runs on the process lifecycle owner, which is expected to report CREATED.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        new TaskRunner(18, ProcessLifecycleOwner.get()).run();
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }
}

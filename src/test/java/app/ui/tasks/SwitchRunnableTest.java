/*
 * Exercises SwitchRunnable, which takes an integer selector and a target and does different work
 * per selector, or runs a given function when built from one. The tests cover a cache-size readout
 * into a ContentFragment's text view and completion of a ranged download once every range is done.
 * They also cover scrolling dialog and site lists to their selected entry, and adapter and dialog
 * refreshes. Last is a speed dialog launch that adds nothing while a SheetFragment is attached.
 * Tests idle the main looper or run pending fragment transactions before asserting, so work queued
 * there has finished.
 */
package app.ui.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Danmaku;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.tv.ui.fragment.ContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import android.support.v4.media.session.Notify;
import app.config.Configs;
import app.download.RangeTask;
import app.sheet.SheetFragment;
import app.speed.ChoiceDialog;
import app.speed.DanmakuDialog;
import app.speed.DialogLauncher;
import app.speed.PlayerDialog;
import app.speed.SpeedDialog;
import app.speed.TrackDialog;
import app.ui.binding.BindingHolder;
import app.ui.binding.CustomRecyclerPairBinding;
import app.ui.binding.TaskHolder;
import app.ui.wrap.DialogTask;
import download.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {

    /**
     * Runs selector 2 against a fragment holding a fresh TextView, then idles the main looper so
     * anything posted there has run before the text is read.
     */
    static String cacheText() {
        ContentFragment fragment = new ContentFragment();
        fragment.text = new TextView(App.get());
        new SwitchRunnable(2, fragment).run();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.text.getText().toString();
    }

    @Test
    public void cacheSizeIsShownOnTheStoragePage() throws Exception {
        // Clears the top-level entries of the cache directory so the first reading is "0 KB".
        for (File f : App.get().getCacheDir().listFiles()) f.delete();
        assertEquals("0 KB", cacheText());
        File dir = new File(App.get().getCacheDir(), "a");
        dir.mkdirs();
        // A single 1536-byte file inside a subdirectory gives 1536 / 1024 = 1.5, so the expected
        // "1.5 KB" also shows that files in nested directories are counted.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "b"))) {
            out.write(new byte[1536]);
        }
        assertEquals("1.5 KB", cacheText());
    }

    @Test
    public void givenFunctionRuns() {
        StringBuilder ran = new StringBuilder();
        new SwitchRunnable(() -> ran.append("ran")).run();
        assertEquals("ran", ran.toString());
    }

    @Test
    public void lastRangeDoneCompletesTheDownload() {
        TaskHolder holder = new TaskHolder();
        // Two ranges, both marked not done, share one task through the holder. After the first
        // range runs with selector 19 the task must not be in state 4; after the second it must
        // be.
        HashMap<Integer, Boolean> done = new HashMap<>();
        done.put(0, false);
        done.put(1, false);
        holder.completeMap = done;
        DownloadTask task = new DownloadTask();
        holder.task = task;
        new SwitchRunnable(19, new RangeTask(holder, 0, "0-9")).run();
        assertFalse(task.state == 4);
        new SwitchRunnable(19, new RangeTask(holder, 1, "10-19")).run();
        assertEquals(4, task.state);
    }

    /**
     * Holds the last position passed to setSelection by any list from list(); each case overwrites
     * it in turn.
     */
    final int[] picked = {-1};

    /**
     * This list's setSelection only records its argument, so the chosen position can be read
     * without any layout.
     */
    CustomRecyclerView list() {
        return new CustomRecyclerView(App.get(), null) {
            @Override
            public void setSelection(int position) {
                picked[0] = position;
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsScrollToTheSelectionAndDialogsRefresh() {
        // Of the two danmaku entries only the second is selected, so selector 7 must pick position
        // 1.
        Danmaku plain = new Danmaku(), chosen = new Danmaku();
        chosen.selected = true;
        DanmakuDialog danmaku = new DanmakuDialog();
        danmaku.binding = new CustomRecyclerPairBinding(list(), list(), 0);
        ((List<Object>) danmaku.adapter.items).addAll(Arrays.asList(plain, chosen));
        new SwitchRunnable(7, danmaku).run();
        assertEquals(1, picked[0]);
        TrackDialog track = new TrackDialog();
        track.binding = danmaku.binding;
        // Only the third track is toggled, and selector 12 must pick index 2.
        track.adapter.items.addAll(Arrays.asList(new Track(1, "a", false), new Track(1, "b", false), new Track(1, "c", false).toggle()));
        new SwitchRunnable(12, track).run();
        assertEquals(2, picked[0]);
        ChoiceDialog choice = new ChoiceDialog();
        choice.binding = danmaku.binding;
        // Selector 9 must pass the choice adapter's position 3 straight to setSelection.
        choice.adapter.position = 3;
        new SwitchRunnable(9, choice).run();
        assertEquals(3, picked[0]);
        BindingHolder sites = new BindingHolder();
        sites.main = list();
        TaskHolder task = new TaskHolder();
        task.holder = sites;
        // Configs.source is global state. The current item "b" sits at index 1, which selector 10
        // must pick, and the items are cleared right after the run.
        Configs.source.items.addAll(Arrays.asList("a", "b"));
        Configs.source.current = "b";
        new SwitchRunnable(10, task).run();
        Configs.source.items.clear();
        assertEquals(1, picked[0]);
        int[] changed = {0};
        danmaku.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                changed[0] = count;
            }
        });
        // Selector 0 on the adapter must report a change over both of its items, so the observer
        // sees a count of 2.
        new SwitchRunnable(0, danmaku.adapter).run();
        assertEquals(2, changed[0]);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A progress dialog is shown first so the test can check that selector 13 on a DialogTask
        // both runs the player's onUpdate and leaves the latest dialog no longer showing.
        Notify.showProgress(home);
        PlayerDialog player = new PlayerDialog();
        player.onUpdate = () -> changed[0] = -1;
        new SwitchRunnable(13, new DialogTask(player)).run();
        assertEquals(-1, changed[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void speedDialogShowsUnlessASheetIsOpen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = home.getSupportFragmentManager();
        // Selector 6 with a DialogLauncher adds a SpeedDialog fragment; executePendingTransactions
        // commits it before the fragment list is searched.
        new SwitchRunnable(6, new DialogLauncher(home)).run();
        fragments.executePendingTransactions();
        SpeedDialog shown = null;
        for (Object f : fragments.getFragments()) if (f instanceof SpeedDialog) shown = (SpeedDialog) f;
        assertTrue(shown != null);
        // With the first dialog removed and a SheetFragment tagged "sheet" committed
        // synchronously, a second launch must add no SpeedDialog.
        fragments.beginTransaction().remove(shown).add(new SheetFragment(), "sheet").commitNow();
        new SwitchRunnable(6, new DialogLauncher(home)).run();
        fragments.executePendingTransactions();
        for (Object f : fragments.getFragments()) assertFalse(f instanceof SpeedDialog);
    }
}

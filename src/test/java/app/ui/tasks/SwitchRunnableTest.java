package app.ui.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.fragment.ContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import app.download.RangeTask;
import app.ui.binding.TaskHolder;
import download.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {

    static String cacheText() {
        ContentFragment fragment = new ContentFragment();
        fragment.text = new TextView(App.get());
        new SwitchRunnable(2, fragment).run();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.text.getText().toString();
    }

    @Test
    public void cacheSizeIsShownOnTheStoragePage() throws Exception {
        for (File f : App.get().getCacheDir().listFiles()) f.delete();
        assertEquals("0 KB", cacheText());
        File dir = new File(App.get().getCacheDir(), "a");
        dir.mkdirs();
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
}

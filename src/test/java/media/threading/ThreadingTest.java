/*
 * Checks that PriorityThread runs its body at a lowered priority, read from inside the thread with
 * Process.getThreadPriority, and that BackgroundExecutor runs tasks on PriorityThread instances.
 * Futures carry each result back, with a five-second limit on each.
 */
package media.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadingTest {

    @Test
    public void threadsRunAtTheirPriorityAndExecutorRunsTasks() throws Exception {
        CompletableFuture<Integer> priority = new CompletableFuture<>();
        // The unnamed constructor is expected to report priority 9, while the named one reports
        // THREAD_PRIORITY_BACKGROUND.
        Thread thread = new PriorityThread(() -> priority.complete(Process.getThreadPriority(Process.myTid())));
        thread.start();
        assertEquals(9, (int) priority.get(5, TimeUnit.SECONDS));
        CompletableFuture<Integer> named = new CompletableFuture<>();
        new PriorityThread("worker", () -> named.complete(Process.getThreadPriority(Process.myTid()))).start();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, (int) named.get(5, TimeUnit.SECONDS));

        CompletableFuture<Thread> ran = new CompletableFuture<>();
        BackgroundExecutor.execute(() -> ran.complete(Thread.currentThread()));
        assertTrue(ran.get(5, TimeUnit.SECONDS) instanceof PriorityThread);
    }
}

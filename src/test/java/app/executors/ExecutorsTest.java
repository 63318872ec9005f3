/*
 * Checks where work runs: MainThreadPoster moves a runnable from another thread onto the main
 * looper, BACKGROUND_EXECUTOR uses a thread other than the caller, DispatchingExecutor(1) runs the
 * task inline, and both handler factories give async handlers bound to the looper passed in.
 */
package app.executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorsTest {

    @Test
    public void posterRunsOnMainLooperAndExecutorsPickTheirThread() throws Exception {
        CompletableFuture<Looper> posted = new CompletableFuture<>();
        // Posting from a separate thread shows the poster hands work across threads rather than
        // running it where it was called.
        Thread other = new Thread(() -> MainThreadPoster.getInstance().post(() -> posted.complete(Looper.myLooper())));
        other.start();
        other.join();
        // Robolectric's main looper is paused, so idle must run the posted task before the
        // zero-timeout get.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), posted.get(0, TimeUnit.SECONDS));

        CompletableFuture<Thread> pooled = new CompletableFuture<>();
        MainThreadPoster.BACKGROUND_EXECUTOR.execute(() -> pooled.complete(Thread.currentThread()));
        assertNotSame(Thread.currentThread(), pooled.get(5, TimeUnit.SECONDS));
        Thread[] inline = new Thread[1];
        // With kind 1 the task runs on the calling thread before execute returns.
        new DispatchingExecutor(1).execute(() -> inline[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), inline[0]);
    }

    @Test
    public void handlersAreAsync() {
        for (Handler handler : new Handler[]{MainHandlerHolder.createHandler(Looper.getMainLooper()), HandlerCompat.createAsyncLegacy(Looper.getMainLooper())}) {
            Message message = Message.obtain(handler, () -> { });
            // Sending through an async handler marks the message asynchronous, which is what the
            // check reads.
            handler.sendMessage(message);
            assertTrue(message.isAsynchronous());
            assertEquals(Looper.getMainLooper(), handler.getLooper());
        }
    }
}

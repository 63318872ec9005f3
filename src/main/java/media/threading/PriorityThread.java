/*
 * A Thread whose run sets its own OS priority from the constructor used before running the wrapped
 * Runnable. The named constructor also logs how long the work took.
 */
package media.threading;

import android.os.Process;
import android.util.Log;

public final class PriorityThread extends Thread {

    public final int kind;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        kind = 1;
    }

    public PriorityThread(String name, Runnable runnable) {
        super(runnable, name);
        kind = 0;
    }

    @Override
    public final void run() {
        // The two-argument constructor sets kind 0 and the one-argument constructor sets kind 1,
        // which takes the default branch.
        switch (kind) {
            case 0: {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // The timing brackets only super.run(), so the logged milliseconds cover the
                // runnable's work and not the priority change.
                long start = System.currentTimeMillis();
                super.run();
                long end = System.currentTimeMillis();
                Log.i("video_downloader", "MediaWorkerThread execution time: " + (end - start));
                break;
            }
            default: {
                // Priority 9 is passed as a raw value rather than a named constant.
                Process.setThreadPriority(9);
                super.run();
                break;
            }
        }
    }
}

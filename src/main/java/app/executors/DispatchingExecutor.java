/*
 * Executor whose mode picks the path: mode 0 hands commands to the shared four-thread worker pool,
 * and any other mode runs them at once on the calling thread.
 */
package app.executors;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                MainThreadPoster.getInstance().holder.workerPool.execute(command);
                return;
            default:
                command.run();
                return;
        }
    }
}

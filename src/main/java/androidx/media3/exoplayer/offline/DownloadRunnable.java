/*
 * Runnable whose kind picks one of three deferred download calls. Kind 0 runs an attachService
 * lambda with a DownloadService, and kind 1 runs DownloadHelper's preparation-failure lambda with
 * an IOException. Any other value tells the callback held in argument that the helper is prepared.
 */
package androidx.media3.exoplayer.offline;

import androidx.media3.exoplayer.LambdaCalls;

import java.io.IOException;

public final class DownloadRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final Object argument;

    public DownloadRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The service's download manager helper tells the attached service of the current downloads.
                LambdaCalls.call(this.target.getClass(), "lambda$attachService$0", this.target, (DownloadService) this.argument);
                return;
            case 1:
                // Looked up on DownloadHelper itself, while case 0 looks it up on the target's
                // runtime class.
                LambdaCalls.call(DownloadHelper.class, "lambda$onMediaPreparationFailed$3", (DownloadHelper) this.target, (IOException) this.argument);
                return;
            // A direct call with false as the flag; unlike the other cases, no reflection is used.
            default:
                ((DownloadHelper.Callback) this.argument).onPrepared((DownloadHelper) this.target, false);
                return;
        }
    }
}

/*
 * Runs one of three callback outcomes chosen by kind. Kind 2 empties the app cache directory and
 * then posts a kind 4 task, which falls to the default case and reports completion.
 */
package tasks;

import com.tornerix.android.tv.App;
import com.tornerix.android.tw.R;

import java.io.File;

import callback.Callback;

/** Reports to a callback, picked by kind: 2 clears the cache in the background, 4 completes, 6 has no url. */
public final class CallbackTask implements Runnable {

    public final Callback callback;
    public final int kind;

    public CallbackTask(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                clear(App.get().getCacheDir());
                // Completion goes through App.post as a new task instead of being called here
                // directly.
                App.post(new CallbackTask(callback, 4));
                break;
            case 6:
                callback.error(App.get().getString(R.string.error_config_url));
                break;
            default:
                callback.onComplete();
        }
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable directory, so the walk stops there.
        if (files == null) return;
        for (File file : files) {
            // Directories are emptied first because delete() fails on a non-empty directory;
            // failed deletes are ignored.
            if (file.isDirectory()) clear(file);
            file.delete();
        }
    }
}
